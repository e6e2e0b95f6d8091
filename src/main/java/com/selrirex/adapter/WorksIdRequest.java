/*
 * Volley POST request (method 1) that carries a work's id as the form field worksId. The id is
 * looked up in owner.works only when Volley calls getParams, not at construction.
 */
package com.selrirex.adapter;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class WorksIdRequest extends com.android.volley.toolbox.StringRequest {
	final WorksAdapter2 owner;
	final int position;
	WorksIdRequest(WorksAdapter2 owner, String url,
			Response.Listener listener, Response.ErrorListener errorListener, int position) {
		super(1, url, listener, errorListener);
		this.owner = owner;
		this.position = position;
	}

	@Override
	protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
		// position must therefore still be a valid index of owner.works when the request is sent.
		// If the list has shrunk, get throws.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("worksId", owner.works.get(this.position).getWorksId());
		return params;
	}
}
