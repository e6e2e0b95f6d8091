/*
 * Loads the next page of ProductList when the list asks for more.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullableListView;

final class ProductListLoadMoreListener implements PullableListView.OnLoadListener {
	final ProductList productList;

	ProductListLoadMoreListener(ProductList productList) {
		this.productList = productList;
	}
	
	@Override
	public final void loadMore() {
		// The page is raised before loadProducts runs, so after page 1 the request fetches page 2.
		productList.page++;
		productList.loadProducts();
	}
}
