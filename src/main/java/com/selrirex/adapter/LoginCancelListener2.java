/*
 * Callback that PraiseClickListener hands to LoginDialog; it keeps that listener, and its onDone
 * does nothing.
 */
package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

final class LoginCancelListener2 implements VoidCallback {

	final PraiseClickListener parent;
	
	LoginCancelListener2(PraiseClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onDone() {
	}

}
