/*
 * Retry action for the comment-list error dialog; it reloads comments through the screen reached
 * via the error listener.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class CommentListRetryCallback implements HttpRetryDialog.RetryListener {
	
	final CommentListError error;

	CommentListRetryCallback(CommentListError commentListError) {
		this.error = commentListError;
	}

	@Override
	public final void onRetry() {
		error.comment.loadComments();
	}
	
}
