/*
 * Builds the form body of the Volley POST sent by praiseLab, reading the adapter's item at the
 * given position when Volley asks for parameters.
 */
package com.selrirex.adapter;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class PraiseRequest extends StringRequest {

	final MyInfoCollectAdapter adapter;
	final int position;

	PraiseRequest(MyInfoCollectAdapter adapter, String url,
			Response.Listener listener, Response.ErrorListener errorListener, int position) {
		// Method code 1 is Volley's POST, so getParams supplies the request body.
		super(1, url, listener, errorListener);
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		Map<String, String> map = new HashMap<String, String>();
		// Events (type "2") are sent as "hd" with their comment id as labId; every other type is
		// sent as "lab" with the item id.
		if(adapter.items.get(position).getType().equals("2")){
			map.put("labType", "hd");
			map.put("labId", adapter.items.get(position).getCommentId());
		}else{
			map.put("labType", "lab");
			map.put("labId", adapter.items.get(position).getId());
		}
		return map;
	}
}
