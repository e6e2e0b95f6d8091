package com.selrirex.activity;

import com.selrirex.utils.ToastUtil;
import com.selrirex.volley.Response;
import com.yufan.selrirex.R;

final class ReportCommentError implements Response.a {
	
	final RecipeComment comment;

	ReportCommentError(RecipeComment recipeComment) {
		this.comment = recipeComment;
	}

	@Override
	public final void a() {
		// Report shows no loading dialog, so unlike delete, nothing is dismissed here.
		ToastUtil.showToast(R.string.http_error);
	}
	
}
