/*
 * Opens product details for a tapped row of an order's product list. The row is mapped to the
 * order's products by subtracting one.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.bean.OrderDetailsProductListBean;
import com.selrirex.launcher.ActivityLauncher;

final class OrderProductClickListener implements AdapterView.OnItemClickListener {

    final OrderDetails details;

    OrderProductClickListener(OrderDetails details) {
        this.details = details;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // the first and last rows are header and footer, not products
        if (position != 0 && position != (details.adapter.getCount() + 1)) {
            ActivityLauncher.openProductDetails(details.context,
                    ((OrderDetailsProductListBean) details.orderDetails
                            .getProduct().get(position - 1)).getProductId());
        }
    }

}
