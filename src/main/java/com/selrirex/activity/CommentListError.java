/*
 * Handles a failed comment-list request by ending a first-page pull refresh and offering a retry
 * dialog that reloads the comments.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class CommentListError implements Response.ErrorListener {
	
	final RecipeComment comment;

	CommentListError(RecipeComment recipeComment) {
		this.comment = recipeComment;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// Page 1 ends the pull refresh; later pages use the list's own loading state instead.
		if (comment.page == 1) {
			comment.refreshLayout.refreshFinish(0);
		}
		new HttpRetryDialog(comment.context, new CommentListRetryCallback(this)).show();
	}
	
}
