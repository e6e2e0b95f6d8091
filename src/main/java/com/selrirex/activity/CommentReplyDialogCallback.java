/*
 * Receives the reply typed in the dialog opened from the long-press menu and publishes it, content
 * first, then target user ID.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringPairCallback;

final class CommentReplyDialogCallback implements StringPairCallback {
	
	final CommentOptionListener option;

	CommentReplyDialogCallback(CommentOptionListener commentOptionListener) {
		this.option = commentOptionListener;
	}

	@Override
	public final void onPair(String userId, String content) {
		option.holder.comment.publishComment(content, userId);
	}
	
}
