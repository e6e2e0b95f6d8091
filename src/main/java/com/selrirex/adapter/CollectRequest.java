package com.selrirex.adapter;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class CollectRequest extends com.selrirex.volley.v {
	final MyInfoCollectAdapter adapter;
	final int position;

	CollectRequest(MyInfoCollectAdapter myInfoCollectAdapter, String path,
			Response.b success, Response.a error,
			int position) {
		super(1, path, success, error);
		adapter = myInfoCollectAdapter;
		this.position = position;
	}

	@Override
	protected final Map<String, String> a() throws com.selrirex.volley.a {
		// Params are built from the item at position at the moment they are requested, not when
		// the request was created.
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
