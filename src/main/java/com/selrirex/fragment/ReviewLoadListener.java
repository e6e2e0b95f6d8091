/*
 * Loads the next page of reviews by incrementing the fragment's pageIndex before loadReviews,
 * which sends that page number.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

final class ReviewLoadListener implements PullableListView.OnLoadListener {
	final ProductReviewFragment productReviewFragment;
	ReviewLoadListener(ProductReviewFragment reviewFragment) {
		this.productReviewFragment = reviewFragment;
	}
	@Override
	public final void loadMore() {
		productReviewFragment.pageIndex++;
		productReviewFragment.loadReviews();
	}
}
