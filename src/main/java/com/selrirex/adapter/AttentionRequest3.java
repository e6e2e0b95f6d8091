/*
 * POST request for the follow toggle, carrying the target user id as its only form field; its
 * reply goes to the listener and error listener that requestAttention passes in.
 */
package com.selrirex.adapter;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class AttentionRequest3 extends StringRequest {
	final String attentionUserId;
	final MyAttentionAdapter2 adapter;
	
	AttentionRequest3(MyAttentionAdapter2 adapter, String url,
			Response.Listener listener,
			Response.ErrorListener errorListener,
			String attentionUserId) {
		// method 1 = POST
		super(1, url, listener, errorListener);
		this.adapter = adapter;
		this.attentionUserId = attentionUserId;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		params.put("attentionUserId", attentionUserId);
		return params;
	}
}
