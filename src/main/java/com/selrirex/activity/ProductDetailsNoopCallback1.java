/*
 * Completion callback tied to ProductDetails whose onDone ignores the event, so finishing triggers
 * no further work here.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class ProductDetailsNoopCallback1 implements VoidCallback {
	final ProductDetails productDetails;

	ProductDetailsNoopCallback1(ProductDetails productDetails) {
		this.productDetails = productDetails;
	}
	
	@Override
	public final void onDone() {
	}
}
