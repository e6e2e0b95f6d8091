package com.selrirex.activity;

import com.selrirex.utils.ToastUtil;
import com.selrirex.volley.Response;
import com.yufan.selrirex.R;

final class DeleteCommentError implements Response.a {
	
	final RecipeComment comment;

	DeleteCommentError(RecipeComment recipeComment) {
		this.comment = recipeComment;
	}

	@Override
	public final void a() {
		// Dismisses the loading dialog shown by DeleteCommentOptionListener before reporting the
		// error.
		comment.loading.dismiss();
		ToastUtil.showToast(comment.getResources().getString(R.string.http_error));
	}
	
}
