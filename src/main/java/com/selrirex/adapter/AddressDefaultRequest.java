/*
 * Sends the chosen address id to the set-default endpoint as a single form field named
 * "addressId".
 */
package com.selrirex.adapter;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class AddressDefaultRequest extends StringRequest{
	final AddressAdapter adapter;
	final String addressId;

	// 设置默认地址
	AddressDefaultRequest(AddressAdapter adapter, String  s, Response.Listener listener, 
			Response.ErrorListener errorListener,String addressId) {
		// Method code 1 is Volley's POST, which makes Volley send the map from getParams as the
		// form-encoded request body.
		super(1,s,listener,errorListener);
		this.adapter = adapter;
		this.addressId = addressId;
	}

	@Override
	protected final Map<String, String> getParams() throws AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		params.put("addressId", addressId);
		return params;
	}
}
