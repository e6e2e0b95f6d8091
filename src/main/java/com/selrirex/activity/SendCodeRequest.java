/*
 * POST request asking for a verification code; it sends a fixed userId of "-1" and the phone
 * number given at construction.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class SendCodeRequest extends StringRequest
{
	final ResetPassWord activity;
	final String phoneNumber;
	SendCodeRequest(
			ResetPassWord arg0, String arg1, 
			Response.Listener arg2, Response.ErrorListener arg3, String arg4) 
	{
		// Method 1 is Volley's POST; arg4 is the phone number and arg1 the URL.
		super(1, arg1, arg2, arg3);
		activity = arg0;
		phoneNumber = arg4;
	}

	@Override
	protected final Map<String, String> getParams() throws AuthFailureError 
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", "-1");
		map.put("mobile", phoneNumber);
		return map;
	}
}
