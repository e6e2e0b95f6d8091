package com.selrirex.activity;

import com.selrirex.volley.Response;

final class PushLabCommentErrorListener implements Response.a {
	final PushLabComment pushLabComment;

	PushLabCommentErrorListener(PushLabComment pushLabComment) {
		this.pushLabComment = pushLabComment;
	}
	
	@Override
	public final void a() {
		// Only hides the loading dialog; no retry or message follows.
		pushLabComment.loading.dismiss();
	}
}
