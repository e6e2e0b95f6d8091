package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

final class LoginRequiredCollectCallback implements VoidCallback {
	// Reference to the menu item listener for this callback
	final CommentMenuItemListener menuListener;

	LoginRequiredCollectCallback(CommentMenuItemListener listener) {
		this.menuListener = listener;
	}

	/**
	 * Runs after login but does nothing, so Collect must be chosen again.
	 */
	@Override
	public final void onDone() {
	}
}
