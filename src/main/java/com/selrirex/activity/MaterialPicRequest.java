/*
 * A Volley string request whose form body carries a single materialId. The method and url come
 * from the caller, and the reply goes to the listeners given.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the picture of one material.
 */
final class MaterialPicRequest extends StringRequest {
	final SelectActivity activity;
	final String materialId;

	MaterialPicRequest(SelectActivity activity, int method, String url, Response.Listener listener,
			Response.ErrorListener errorListener, String materialId) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.materialId = materialId;
	}

	@Override
	protected final Map<String, String> getParams() throws AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		// The id is fixed at construction, unlike requests that read form fields when the body is
		// built.
		params.put("materialId", materialId);
		return params;
	}
}
