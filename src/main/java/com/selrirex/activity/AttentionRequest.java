/*
 * Volley string request for one page of the users the logged-in user follows. It sends that user's
 * id as friendId, the current page and a fixed page size of 10.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Users followed of the logged-in user; the page is read from the screen when the request is sent.
 */
final class AttentionRequest extends StringRequest {
	final MyAttention activity;

	AttentionRequest(MyAttention activity, int method, String url, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> getParams() throws AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		params.put("friendId", MyApplication.getLoginBean().getUserID());
		params.put("page", String.valueOf(activity.page));
		params.put("pageSize", "10");
		return params;
	}
}
