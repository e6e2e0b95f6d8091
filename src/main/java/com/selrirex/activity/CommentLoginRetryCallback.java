/*
 * Runs after the login dialog opened from the comment option menu: it resets the comment screen's
 * paging, then reloads the comments.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class CommentLoginRetryCallback implements VoidCallback {
	
	final CommentOptionListener option;

	CommentLoginRetryCallback(CommentOptionListener commentOptionListener) {
		this.option = commentOptionListener;
	}

	@Override
	public final void onDone() {
		option.holder.comment.resetPage();
		option.holder.comment.loadComments();
	}
	
}
