package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;
import com.selrirex.volley.Response;

final class CommentListError implements Response.a {
	
	final RecipeComment comment;

	CommentListError(RecipeComment recipeComment) {
		this.comment = recipeComment;
	}

	@Override
	public final void a() {
		// Stops the page-1 refresh spinner, then offers a retry of the same page.
		if (comment.page == 1) {
			comment.refreshLayout.refreshFinish(0);
		}
		new HttpRetryDialog(comment.context, new CommentListRetryCallback(this)).show();
	}
	
}
