/*
 * Completion callback holding a ProductDetails reference. Its onDone body is empty, so completion
 * causes no action.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class ProductDetailsNoopCallback3 implements VoidCallback {
	final ProductDetails productDetails;

	ProductDetailsNoopCallback3(ProductDetails productDetails) {
		this.productDetails = productDetails;
	}
	
	@Override
	public final void onDone() {
	}
}
