/*
 * Handles a failed report request by showing the generic network-error toast; the comment list is
 * left unchanged.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class ReportCommentError implements Response.ErrorListener {
	
	final RecipeComment comment;

	ReportCommentError(RecipeComment recipeComment) {
		this.comment = recipeComment;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		ToastUtil.showToast(R.string.http_error);
	}
	
}
