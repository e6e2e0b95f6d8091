/*
 * Opens the product details screen for the tapped row of ProductList, passing that product's ID
 * through ActivityLauncher.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.launcher.ActivityLauncher;

final class ProductListItemClickListener implements AdapterView.OnItemClickListener {
	final ProductList productList;

	ProductListItemClickListener(ProductList productList) {
		this.productList = productList;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// position indexes products directly, so the list rows must match the products list one to
		// one.
		ActivityLauncher.openProductDetails(productList.context,
				productList.products.get(position).getProductId());
	}
}
