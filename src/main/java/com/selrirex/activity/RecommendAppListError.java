/*
 * Handles a failed recommended-app request by toasting the generic network error and ending the
 * pull refresh when a refresh layout exists.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class RecommendAppListError implements Response.ErrorListener {

	final RecommendApp app;

	RecommendAppListError(RecommendApp recommendApp) {
		this.app = recommendApp;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		app.Toast_Show(app.context, app.context.getResources().getString(R.string.http_error));
		if (app.refreshLayout != null) {
			app.refreshLayout.refreshFinish(0);
		}
	}

}
