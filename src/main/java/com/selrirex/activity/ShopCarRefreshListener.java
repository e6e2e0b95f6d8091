package com.selrirex.activity;

import com.selrirex.callback.IntCallback;

final class ShopCarRefreshListener implements IntCallback {
    final ShopCar shopCar;

    ShopCarRefreshListener(ShopCar shopcar) {
        shopCar = shopcar;
    }

    @Override
    public final void onIndex(int i) {
        // Only index 1 ("要删") deletes the selected items; other indexes are ignored.
        if (i == 1) {
            ShopCar.deleteSelected(shopCar);
        }
    }
}
