/*
 * POST request (Volley method 1) for confirming receipt of one order, whose form body carries only
 * that order's id.
 */
package com.selrirex.adapter;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class ConfirmReceiveRequest extends com.android.volley.toolbox.StringRequest {
	final MyOrderAdapter adapter;
	final int position;

	ConfirmReceiveRequest(MyOrderAdapter myOrderAdapter, String path,
			Response.Listener success, Response.ErrorListener error,
			int position) {
		super(1, path, success, error);
		adapter = myOrderAdapter;
		this.position = position;
	}

	@Override
	protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
		HashMap<String, String> params = new HashMap<String, String>();
		// The id is looked up when Volley builds the body, not when the request is created, so the
		// list must not shift before sending.
		params.put("orderId", adapter.orders.get(position).getOrderId());
		return params;
	}
}
