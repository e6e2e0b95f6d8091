package com.selrirex.activity;

import com.selrirex.volley.Response;

final class PushStartActivityErrorListener implements Response.a {
	final PushStartActivity pushStartActivity;

	PushStartActivityErrorListener(PushStartActivity pushStartActivity) {
		this.pushStartActivity = pushStartActivity;
	}
	
	@Override
	public final void a() {
		// No login state changes here; startup proceeds straight to the target.
		pushStartActivity.jumpToTarget();
	}
}
