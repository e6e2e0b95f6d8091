package com.selrirex.activity;

import com.selrirex.volley.Response;
import com.yufan.selrirex.R;

final class RecommendAppListError implements Response.a {

	final RecommendApp app;

	RecommendAppListError(RecommendApp recommendApp) {
		this.app = recommendApp;
	}

	@Override
	public final void a() {
		// Shows the network error toast, then stops the refresh spinner if the layout exists.
		app.Toast_Show(app.context, app.context.getResources().getString(R.string.http_error));
		if (app.refreshLayout != null) {
			app.refreshLayout.refreshFinish(0);
		}
	}

}
