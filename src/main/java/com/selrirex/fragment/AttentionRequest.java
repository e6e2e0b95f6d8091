/*
 * Volley string request whose body carries only the target user's id. Volley reads the fragment
 * field when it calls getParams, so targetId must already be set by then. Whether the call follows
 * or unfollows is reported back in the response, not chosen here.
 */
package com.selrirex.fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Toggles following the user whose collect page is shown.
 */
final class AttentionRequest extends StringRequest {
	final FriendHomeCollect fragment;

	AttentionRequest(FriendHomeCollect fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		params.put("attentionUserId", fragment.targetId);
		return params;
	}
}
