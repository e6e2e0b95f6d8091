/*
 * Receives the reply typed in the dialog opened by a comment tap and publishes it, passing content
 * first, then the target user ID.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringPairCallback;

final class CommentReplyCallback implements StringPairCallback {
	
	final CommentItemClickListener itemClick;

	CommentReplyCallback(CommentItemClickListener itemClickListener) {
		this.itemClick = itemClickListener;
	}

	@Override
	public final void onPair(String userId, String content) {
		itemClick.comment.publishComment(content, userId);
	}
	
}
