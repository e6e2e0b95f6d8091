/*
 * Callback handed to LoginDialog when a user who is not logged in picks report; it keeps the menu
 * listener that created it.
 */
package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

final class LoginRequiredReportCallback implements VoidCallback {
	final CommentMenuItemListener menuListener;

	LoginRequiredReportCallback(CommentMenuItemListener listener) {
		this.menuListener = listener;
	}

	@Override
	public final void onDone() {
	}
}
