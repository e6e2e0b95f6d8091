/*
 * POST request for one page of results; it sends the activity's current page, a page size of 10,
 * and the activity's value as materialId.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class SelectDataRequest extends StringRequest
{
	final SelectData activity;
	SelectDataRequest(SelectData arg0, String arg1, Response.Listener arg2,
			Response.ErrorListener arg3) 
	{
		super(1, arg1, arg2, arg3);
		activity = arg0;
	}

	@Override
	protected final Map<String, String> getParams() throws AuthFailureError 
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", activity.page+"");
		// The success listener turns auto-load off when a page returns fewer than 10 items, so
		// both numbers must stay equal.
		map.put("pageSize", "10");
		map.put("materialId", activity.value);
		return map;
	}
}
