/*
 * Opens SeeImage for a tapped product picture, passing that picture's address as url_image, then
 * runs the activity transition animation.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ProductDetailsImageClickListener implements
		AdapterView.OnItemClickListener {
	final ProductDetails productDetails;

	ProductDetailsImageClickListener(ProductDetails productDetails) {
		this.productDetails = productDetails;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// position indexes getProductImgs directly, so the gallery's items must be in the same
		// order as that list.
		productDetails.startActivity(new Intent(productDetails.context, SeeImage.class)
		.putExtra("url_image", productDetails.productDetails.getProductImgs()
				.get(position).getProductpic()));
		productDetails.openActivityAnim();
	}
}
