/*
 * Completion callback bound to ProductDetails. onDone is empty, so the caller's completion leads
 * to nothing more.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class ProductDetailsNoopCallback2 implements VoidCallback {
	final ProductDetails productDetails;

	ProductDetailsNoopCallback2(ProductDetails productDetails) {
		this.productDetails = productDetails;
	}
	
	@Override
	public final void onDone() {
	}
}
