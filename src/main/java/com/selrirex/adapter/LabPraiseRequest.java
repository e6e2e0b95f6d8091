/*
 * Volley string request that posts a praise toggle for one lab post, sending labId and labType,
 * fixed to lab, as form fields.
 */
package com.selrirex.adapter;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class LabPraiseRequest
	extends StringRequest
{
	final String labId;

	LabPraiseRequest(LabAdapter labadapter, String s, Response.Listener successlistener, Response.ErrorListener errorlistener, String s1)

	{
		// Method 1 is Volley's POST; Volley encodes the getParams map as the request body.
		super(1, s, successlistener, errorlistener);
		adapter = labadapter;
		labId = s1;
	}

	@Override
	protected final Map<String, String> getParams()
		throws AuthFailureError
	{
		HashMap<String, String> hashmap = new HashMap<>();
		hashmap.put("labId", labId);
		hashmap.put("labType", "lab");
		return hashmap;
	}

	final LabAdapter adapter;
}
