/*
 * POST login request for PushStartActivity. It sends userId, password and a login type, read from
 * the activity's fields when Volley builds the body.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class PushStartActivityLoginRequest extends com.android.volley.toolbox.StringRequest {
	final PushStartActivity pushStartActivity;

	PushStartActivityLoginRequest(PushStartActivity pushStartActivity, String url,
			Response.Listener responseListener, Response.ErrorListener errorListener) {
		super(1, url, responseListener, errorListener);
		this.pushStartActivity = pushStartActivity;
	}
	
	@Override
	protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", pushStartActivity.userId);
		// loginType 2 is split by the shape of the ID: an ID containing @ is sent as type 3, and
		// any other as type 2. Other types pass through unchanged, so 1 stays 1.
		if (pushStartActivity.loginType.equals("2")) {
			if (pushStartActivity.userId.contains("@")) {
				params.put("type", "3");
			} else {
				params.put("type", "2");
			}
		} else {
			params.put("type", pushStartActivity.loginType);
		}
		params.put("passWord", pushStartActivity.password);
		return params;
	}
}
