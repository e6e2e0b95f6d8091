/*
 * Opens product details for a tapped cart row. The row position indexes the cart's product list
 * directly, and that product's id is passed to ActivityLauncher.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.bean.ShopCarProductListBean;
import com.selrirex.launcher.ActivityLauncher;

final class ShopCarItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ShopCar shopCar;

    ShopCarItemClickListener(ShopCar shopcar) {
        shopCar = shopcar;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Position i has to match the order of productList; a header row in the list would shift
        // it by one.
        ActivityLauncher.openProductDetails(shopCar.context, ((ShopCarProductListBean) shopCar.shopCar.getProductList().get(i)).getProductId());
    }
}
