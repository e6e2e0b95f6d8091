/*
 * Callback from the shopping cart list. While editLabel holds the escaped default label, it
 * reloads the cart from the local database JSON. In any other state it syncs the select-all box
 * with the items and relabels checkout with the selected count.
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;
import com.selrirex.db.ShopCarDbUtils;

final class ShopCarEditListener implements IntCallback {
    final ShopCar shopCar;

    ShopCarEditListener(ShopCar shopcar) {
        shopCar = shopcar;
    }

    @Override
    public final void onIndex(int i) {
        if (shopCar.editLabel.getText().toString().equals("\u7F16\u8F91")) {
            shopCar.loadShopCar(ShopCarDbUtils.getShopCarJson());
            return;
        } else {
            // Select-all is checked only when isAllSelected is true, so unselecting any one item
            // clears it.
            if (shopCar.isAllSelected()) {
                shopCar.allSelectCheckBox.setChecked(true);
            } else {
                shopCar.allSelectCheckBox.setChecked(false);
            }
            shopCar.checkoutButton.setText("\u5220\u9664(" + shopCar.countSelectedForDelete() + ")");
            return;
        }
    }
}
