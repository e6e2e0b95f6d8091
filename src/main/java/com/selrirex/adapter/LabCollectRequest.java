/*
 * Volley string request that posts a collect toggle for one lab post, with the form fields
 * collectType, fixed to lab, and labId.
 */
package com.selrirex.adapter;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class LabCollectRequest
	extends StringRequest
{
	final String labId;

	LabCollectRequest(LabAdapter labadapter, String s, Response.Listener successlistener, Response.ErrorListener errorlistener, String s1)

	{
		// Method 1 is Volley's POST, so the getParams map is sent as the form-encoded body.
		super(1, s, successlistener, errorlistener);
		adapter = labadapter;
		labId = s1;
	}

	@Override
	protected final Map<String, String> getParams()
		throws AuthFailureError
	{
		HashMap<String, String> hashmap = new HashMap<>();
		hashmap.put("collectType", "lab");
		hashmap.put("labId", labId);
		return hashmap;
	}

	final LabAdapter adapter;
}
