/*
 * POST request that unblocks one user by sending its id as the shieldid form field; its reply goes
 * to the listeners that requestShield passes in.
 */
package com.selrirex.adapter;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class ShieldRequest extends StringRequest {
	final String userId;
	final MyBlackListAdapter adapter;

	ShieldRequest(MyBlackListAdapter adapter, String url,
			Response.Listener listener,
			Response.ErrorListener errorListener,
			String userId) {
		// method 1 = POST
		super(1, url, listener, errorListener);
		this.adapter = adapter;
		this.userId = userId;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shieldid", userId);
		return params;
	}
}
