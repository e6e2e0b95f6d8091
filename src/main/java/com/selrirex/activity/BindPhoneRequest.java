package com.selrirex.activity;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Request carrying the mobile number and the verification code.
 */
final class BindPhoneRequest extends com.selrirex.volley.v 
{
	final BindingPhone bindingPhone;
	final String code;
	
	BindPhoneRequest(BindingPhone phone,String url, Response.b listener, Response.a errorListener,String code)
	{
		super(1, url, listener, errorListener);
		this.bindingPhone=phone;
		this.code=code;
	}
	
	 @Override
     protected Map<String, String> a() throws com.selrirex.volley.a {
             Map<String, String> params = new HashMap<String, String>();
             // The number is read from bindingPhone when this map is built, not when the request
             // is created.
             params.put("mobile",bindingPhone.phoneNumber);
             params.put("code", code);
             return params;
     }

}
