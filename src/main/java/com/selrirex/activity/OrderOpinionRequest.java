/*
 * Builds the POST request that sends an order item's feedback. getParams reads the product list
 * ID, the uploaded image paths, and the reason and explanation text from OrderOpinion.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 反馈商品
 */
final class OrderOpinionRequest extends com.android.volley.toolbox.StringRequest {
	final OrderOpinion orderOpinion;

	OrderOpinionRequest(OrderOpinion orderOpinion, String url,
			Response.Listener responseListener, Response.ErrorListener errorListener) {
		// Method 1 is Volley's POST, so the map from getParams is sent as the form body.
		super(1, url, responseListener, errorListener);
		this.orderOpinion = orderOpinion;
	}

	@Override
	protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		params.put("productListId", orderOpinion.productListId);
		params.put("imgs", orderOpinion.uploadedPaths);
		params.put("exchangeCause", orderOpinion.reasonText.getText().toString());
		params.put("exchangeExplain", orderOpinion.opinionEdit.getText().toString());
		return params;
	}
}
