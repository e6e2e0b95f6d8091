/*
 * Handles a failed feedback request for OrderOpinion by dismissing its loading indicator so the
 * screen is usable again. The error itself is not shown.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * 反馈商品
 */
final class OrderOpinionErrorListener implements Response.ErrorListener {
	final OrderOpinion orderOpinion;

	OrderOpinionErrorListener(OrderOpinion orderOpinion) {
		this.orderOpinion = orderOpinion;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		orderOpinion.loading.dismiss();
	}
}
