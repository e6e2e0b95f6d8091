/*
 * Publishes a comment from the screen's own comment dialog, swapping the pair into
 * publishComment's content-then-user-ID order.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringPairCallback;

final class CommentSubmitCallback implements StringPairCallback {
	
	final RecipeComment comment;

	CommentSubmitCallback(RecipeComment recipeComment) {
		this.comment = recipeComment;
	}

	@Override
	public final void onPair(String userId, String content) {
		comment.publishComment(content, userId);
	}
	
}
