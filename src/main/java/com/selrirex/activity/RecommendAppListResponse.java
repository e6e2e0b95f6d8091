/*
 * Fills the recommended-app list from the server reply: on success the parsed apps pass through
 * markInstalledApps into a new adapter, otherwise the server's message is toasted.
 */
package com.selrirex.activity;

import com.selrirex.adapter.RecommendAppAdapter;
import com.selrirex.bean.RecommendAppBean;
import com.android.volley.Response;

import java.util.List;

import org.json.JSONObject;

final class RecommendAppListResponse implements Response.Listener {

	final RecommendApp app;

	RecommendAppListResponse(RecommendApp recommendApp) {
		this.app = recommendApp;
	}

	@Override
	public final void onResponse(Object response) {
		String result = (String) response;
		try {
			JSONObject json = new JSONObject(result);
			if (json.getString("result").equals("succ")) {
				RecommendAppBean[] apps = MyApplication.getMapper().readValue(json.getString("data"), RecommendAppBean[].class);
				List appList = app.markInstalledApps(apps);
				app.listView.setAdapter(new RecommendAppAdapter(app.context, appList));
			} else {
				app.Toast_Show(app.context, json.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the try so the pull refresh ends on success, server failure and parse errors
		// alike.
		app.refreshLayout.refreshFinish(0);
	}

}
