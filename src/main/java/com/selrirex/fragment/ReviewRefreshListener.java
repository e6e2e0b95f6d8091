/*
 * Restarts the review list on pull-to-refresh. pageIndex is reset to 1 first, so HttpSucceed
 * replaces the reviews rather than appending to them.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class ReviewRefreshListener implements PullToRefreshLayout.OnRefreshListener {
	final ProductReviewFragment productReviewFragment;
	ReviewRefreshListener(ProductReviewFragment reviewFragment) {
		this.productReviewFragment = reviewFragment;
	}
	@Override
	public final void onRefresh() {
		productReviewFragment.pageIndex = 1;
		productReviewFragment.loadReviews();
	}
}
