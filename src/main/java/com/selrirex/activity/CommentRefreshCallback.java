/*
 * Resets the comment screen's paging before reloading, because the list request reads the page
 * number when it is sent.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class CommentRefreshCallback implements VoidCallback {
	
	final RecipeComment comment;

	CommentRefreshCallback(RecipeComment recipeComment) {
		this.comment = recipeComment;
	}

	@Override
	public final void onDone() {
		comment.resetPage();
		comment.loadComments();
	}
	
}
