package com.selrirex.adapter;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class ConfirmReceiveRequest extends com.selrirex.volley.v {
	final MyOrderAdapter adapter;
	final int position;

	ConfirmReceiveRequest(MyOrderAdapter myOrderAdapter, String path,
			Response.b success, Response.a error,
			int position) {
		super(1, path, success, error);
		adapter = myOrderAdapter;
		this.position = position;
	}

	@Override
	protected final Map<String, String> a() throws com.selrirex.volley.a {
		// orderId is read when the params are built, from whichever order then sits at position.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("orderId", adapter.orders.get(position).getOrderId());
		return params;
	}
}
