/*
 * Copies exchangeButton's measured height into selectedSpecification and uses it as the sticky
 * height of stickyNavLayout.
 */
package com.selrirex.activity;

final class ProductDetailsLayoutTask implements Runnable {
	final ProductDetails productDetails;

	ProductDetailsLayoutTask(ProductDetails productDetails) {
		this.productDetails = productDetails;
	}
	
	@Override
	public final void run() {
		// getMeasuredHeight returns 0 before measurement, so this must run after the button is
		// laid out.
		productDetails.selectedSpecification = productDetails.exchangeButton
				.getMeasuredHeight();
		productDetails.stickyNavLayout.setStickyHeight(productDetails.selectedSpecification);
	}
}
