/*
 * Builds a POST (Volley method 1) for the collected item at a fixed position. Its form body of
 * collectType and labId is taken from the adapter's list when Volley asks for params.
 */
package com.selrirex.adapter;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class CollectRequest extends com.android.volley.toolbox.StringRequest {
	final MyInfoCollectAdapter adapter;
	final int position;

	CollectRequest(MyInfoCollectAdapter myInfoCollectAdapter, String path,
			Response.Listener success, Response.ErrorListener error,
			int position) {
		super(1, path, success, error);
		adapter = myInfoCollectAdapter;
		this.position = position;
	}

	@Override
	protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
		HashMap<String, String> params = new HashMap<String, String>();
		// 实验室
		if (adapter.items.get(position).getType().equals("2")) {
			params.put("collectType", "hd");
			params.put("labId", adapter.items.get(position).getCommentId());
		} else {
			params.put("collectType", "lab");
			params.put("labId", adapter.items.get(position).getId());
		}
		return params;
	}
}
