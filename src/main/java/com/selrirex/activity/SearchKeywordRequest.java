/*
 * POST request for a keyword search; the keyword is fixed at construction and sent as the single
 * form field "keys".
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class SearchKeywordRequest extends StringRequest
{
	final SearchActivity activity;
	final String keyword;
	SearchKeywordRequest(SearchActivity arg0, String arg1, Response.Listener arg2,
			Response.ErrorListener arg3, String arg4) 
	{
		// Method 1 is Volley's POST; arg4 is the keyword, kept apart from the URL in arg1.
		super(1, arg1, arg2, arg3);
		activity = arg0;
		keyword = arg4;
	}

	@Override
	protected final Map<String, String> getParams() throws AuthFailureError 
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("keys", keyword);
		return map;
	}
}
