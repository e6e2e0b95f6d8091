/*
 * Volley POST body for one page of collected recipes, holding targetId, page and a fixed pageSize.
 */
package com.selrirex.fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for a page of another user's collected recipes; getParams reads the fragment's page when
 * the request is sent.
 */
final class CollectDataRequest extends StringRequest {
	final FriendHomeCollect fragment;

	CollectDataRequest(FriendHomeCollect fragment, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		params.put("targetId", fragment.targetId);
		params.put("page", "" + fragment.page);
		// Must stay 10, because CollectDataSuccessListener keeps load-more on only when a page
		// returns at least 10 items.
		params.put("pageSize", "10");
		return params;
	}
}
