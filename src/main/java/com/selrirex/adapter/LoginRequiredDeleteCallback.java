/*
 * Callback handed to LoginDialog when a user who is not logged in picks delete; it keeps the menu
 * listener that created it.
 */
package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

final class LoginRequiredDeleteCallback implements VoidCallback {
	final CommentMenuItemListener menuListener;

	LoginRequiredDeleteCallback(CommentMenuItemListener listener) {
		this.menuListener = listener;
	}

	@Override
	public final void onDone() {
	}
}
