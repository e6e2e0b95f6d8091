package com.selrirex.activity;

import com.selrirex.volley.Response;

/**
 * 反馈商品
 */
final class OrderOpinionErrorListener implements Response.a {
	/**
	 * Only hides the loading dialog; the user sees no message here.
	 */
	final OrderOpinion orderOpinion;

	OrderOpinionErrorListener(OrderOpinion orderOpinion) {
		this.orderOpinion = orderOpinion;
	}

	@Override
	public final void a() {
		orderOpinion.loading.dismiss();
	}
}
