/*
 * Keeps the tab buttons of ProductDetails in step with the pager. Selecting page 0, 1 or 2 checks
 * the image details, review or purchase notes button.
 */
package com.selrirex.activity;

import android.support.v4.view.ViewPager;

final class ProductDetailsPageChangeListener implements
		ViewPager.OnPageChangeListener {
	final ProductDetails productDetails;

	ProductDetailsPageChangeListener(ProductDetails productDetails) {
		this.productDetails = productDetails;
	}
	
	/**
	 * Only the final selection matters, so drag state and scroll offsets are ignored.
	 */
	@Override
	public final void onPageScrollStateChanged(int state) {
	}
	
	@Override
	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}
	
	@Override
	public final void onPageSelected(int index) {
		// Any index past 2 checks no button, so another page needs its own case here.
		switch (index) {
		case 0:
			productDetails.imageDetailsButton.setChecked(true);
			break;
		case 1:
			productDetails.reviewButton.setChecked(true);
			break;
		case 2:
			productDetails.purchaseNotesButton.setChecked(true);
			break;
		default:
			break;
		}
	}
}
