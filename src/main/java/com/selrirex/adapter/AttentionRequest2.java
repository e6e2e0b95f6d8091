/*
 * Volley string request that posts the ID of the person to follow or unfollow, as the form field
 * attentionUserId.
 */
package com.selrirex.adapter;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class AttentionRequest2 extends StringRequest
{
	final String userId;

	AttentionRequest2(MyAttentionAdapter myattentionadapter, String s, Response.Listener successlistener, Response.ErrorListener errorlistener, String s1)
	{
		// Method 1 is Volley's POST, so Volley sends the getParams map as the form-encoded body.
		super(1, s, successlistener, errorlistener);
		adapter = myattentionadapter;
		userId = s1;
	}

	@Override
	protected final Map<String, String> getParams()
		throws AuthFailureError
	{
		HashMap<String, String> hashmap = new HashMap<>();
		hashmap.put("attentionUserId", userId);
		return hashmap;
	}

	final MyAttentionAdapter adapter;
}
