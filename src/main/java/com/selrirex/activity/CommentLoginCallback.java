/*
 * Completion callback given to LoginDialog when a logged-out user taps a comment; it keeps that
 * listener.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class CommentLoginCallback implements VoidCallback {
	
	final CommentItemClickListener itemClick;

	CommentLoginCallback(CommentItemClickListener itemClickListener) {
		this.itemClick = itemClickListener;
	}

	@Override
	public final void onDone() {
		
	}
	
}
