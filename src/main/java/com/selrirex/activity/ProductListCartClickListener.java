/*
 * Handles the cart button of ProductList. A user without a user ID is shown LoginDialog, and a
 * logged-in user is taken to ShopCar.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.dialog.LoginDialog;

final class ProductListCartClickListener implements View.OnClickListener {
	final ProductList productList;

	ProductListCartClickListener(ProductList productList) {
		this.productList = productList;
	}
	
	@Override
	public final void onClick(View v) {
		// A null user ID counts as logged out. The dialog's callback does nothing, so the cart
		// does not open after login.
		if (MyApplication.getLoginBean().getUserID() == null) {
			new LoginDialog(
					productList.context, new ProductListLoginPromptCallback(this)).show();
		} else {
			productList.Start_Activity(productList.context,
					ShopCar.class);
		}
	}
}
