package com.selrirex.activity;

import com.selrirex.utils.ToastUtil;
import com.selrirex.volley.Response;
import com.yufan.selrirex.R;

final class PublishCommentError implements Response.a {
	
	final RecipeComment comment;

	PublishCommentError(RecipeComment recipeComment) {
		this.comment = recipeComment;
	}

	@Override
	public final void a() {
		// Shows only a network error toast, and the comment is not resent.
		ToastUtil.showToast(R.string.http_error);
	}
	
}
