/*
 * Callback that CollectClickListener hands to LoginDialog; it keeps that listener, and its onDone
 * does nothing.
 */
package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

final class LoginCancelListener implements VoidCallback {

	final CollectClickListener parent;
	
	LoginCancelListener(CollectClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onDone() {
	}

}
