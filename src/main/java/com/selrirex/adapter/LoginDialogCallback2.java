/*
 * Login dialog callback created by AttentionToggleListener, holding a reference to that listener.
 */
package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

final class LoginDialogCallback2 implements VoidCallback {
	final AttentionToggleListener listener;
	
	LoginDialogCallback2(AttentionToggleListener listener){
		this.listener = listener;
	}
	@Override
	public final void onDone() {
	}
}
