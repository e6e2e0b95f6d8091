package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class ProductListRefreshListener implements PullToRefreshLayout.OnRefreshListener {
	final ProductList productList;

	ProductListRefreshListener(ProductList productList) {
		this.productList = productList;
	}
	
	@Override
	public final void onRefresh() {
		// The page goes back to 1 before loadProducts, so the load clears the list.
		productList.page = 1;
		productList.loadProducts();
	}
}
