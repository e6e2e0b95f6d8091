package com.selrirex.activity;

import com.selrirex.volley.Response;

final class PushLabErrorListener implements Response.a {
	final PushLab pushLab;

	PushLabErrorListener(PushLab pushLab) {
		this.pushLab = pushLab;
	}
	
	@Override
	public final void a() {
		// Only hides the loading dialog; no error message is shown.
		pushLab.loading.dismiss();
	}
}
