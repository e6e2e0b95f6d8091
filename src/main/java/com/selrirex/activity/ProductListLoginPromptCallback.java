/*
 * Completion callback for the login dialog shown by the cart button. onDone does nothing, so no
 * screen opens after login.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class ProductListLoginPromptCallback implements VoidCallback {
	final ProductListCartClickListener cartClickListener;

	ProductListLoginPromptCallback(ProductListCartClickListener cartClickListener) {
		this.cartClickListener = cartClickListener;
	}
	
	@Override
	public final void onDone() {
	}
}
