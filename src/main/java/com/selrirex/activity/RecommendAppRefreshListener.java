/*
 * Starts a recommended-app load on each pull refresh by queueing a parameterless POST (Volley
 * method 1) answered by RecommendAppListResponse or RecommendAppListError.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.utils.UrlsConfig;

final class RecommendAppRefreshListener implements PullToRefreshLayout.OnRefreshListener {

	final RecommendApp app;

	RecommendAppRefreshListener(RecommendApp recommendApp) {
		this.app = recommendApp;
	}

	@Override
	public final void onRefresh() {
		com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(1, UrlsConfig.URL_PUBLIC("getRecommendList.asp"), new RecommendAppListResponse(app),
				new RecommendAppListError(app));
		MyApplication.getRequestQueue().add(request);
	}

}
