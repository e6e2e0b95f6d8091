package com.selrirex.adapter;

import com.selrirex.volley.AuthFailureError;
import com.selrirex.volley.PostRequest;
import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for setting the default address. The body carries one form field, addressId, and nothing
 * else.
 */
final class AddressDefaultRequest extends PostRequest{
	final AddressAdapter adapter;
	final String addressId;

	// 设置默认地址
	AddressDefaultRequest(AddressAdapter adapter, String  s, Response.SuccessListener listener, 
			Response.ErrorListener errorListener,String addressId) {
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
