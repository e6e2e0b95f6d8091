/*
 * Handles a failed publish request by showing the generic network-error toast; unlike the delete
 * path, no loading indicator is closed.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class PublishCommentError implements Response.ErrorListener {
	
	final RecipeComment comment;

	PublishCommentError(RecipeComment recipeComment) {
		this.comment = recipeComment;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		ToastUtil.showToast(R.string.http_error);
	}
	
}
