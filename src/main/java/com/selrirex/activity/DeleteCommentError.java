/*
 * Handles a failed delete request by closing the loading indicator shown when the delete was
 * confirmed and showing the generic network-error toast.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class DeleteCommentError implements Response.ErrorListener {
	
	final RecipeComment comment;

	DeleteCommentError(RecipeComment recipeComment) {
		this.comment = recipeComment;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		comment.loading.dismiss();
		ToastUtil.showToast(comment.getResources().getString(R.string.http_error));
	}
	
}
