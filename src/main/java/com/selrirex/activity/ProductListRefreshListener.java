package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class ProductListRefreshListener implements PullToRefreshLayout.OnRefreshListener {
	final ProductList productList;

	ProductListRefreshListener(ProductList productList) {
		this.productList = productList;
	}
	
	@Override
	public final void onRefresh() {
		// resetList runs before loadProducts so the load sees the reset state.
		ProductList.resetList(productList);
		productList.loadProducts();
	}
}
