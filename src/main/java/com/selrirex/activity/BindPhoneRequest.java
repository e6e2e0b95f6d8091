/*
 * Volley POST request (method 1) for binding a phone, whose form body carries the mobile number
 * taken from the BindingPhone screen and the code passed in.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class BindPhoneRequest extends com.android.volley.toolbox.StringRequest 
{
	final BindingPhone bindingPhone;
	final String code;
	
	BindPhoneRequest(BindingPhone phone,String url, Response.Listener listener, Response.ErrorListener errorListener,String code)
	{
		super(1, url, listener, errorListener);
		this.bindingPhone=phone;
		this.code=code;
	}
	
	 @Override
     protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
             Map<String, String> params = new HashMap<String, String>();
             // phoneNumber is read when Volley builds the body, not at construction, so it
             // reflects the screen's field at send time.
             params.put("mobile",bindingPhone.phoneNumber);
             params.put("code", code);
             return params;
     }

}
