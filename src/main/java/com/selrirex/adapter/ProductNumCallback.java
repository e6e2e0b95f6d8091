/*
 * Receives the count picked in the quantity dialog for the cart row held by the click listener. It
 * stores the count as text in the product, redraws the list, and writes the count to the cart
 * database under the product id and spec id.
 */
package com.selrirex.adapter;

import com.selrirex.callback.IntCallback;
import com.selrirex.db.ShopCarDbUtils;

final class ProductNumCallback implements IntCallback {

    final ShopCarAdapter.ShopCarNumClickListener parent;

    ProductNumCallback(ShopCarAdapter.ShopCarNumClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onIndex(int index) {
        parent.adapter.products.get(parent.position).setProductNum(String.valueOf(index));
        parent.adapter.notifyDataSetChanged();
        ShopCarDbUtils.setProductNum(parent.adapter.products.get(parent.position).getProductId(),
                parent.adapter.products.get(parent.position).getSpecifyId(),
                String.valueOf(index));
    }
}
