/*
 * Callback that WorksPraiseClickListener hands to LoginDialog; it keeps that listener, and its
 * onDone does nothing.
 */
package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

final class LoginCancelListener3 implements VoidCallback {

	final WorksPraiseClickListener parent;
	
	LoginCancelListener3(WorksPraiseClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onDone() {
	}

}
