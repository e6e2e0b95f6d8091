/*
 * Opens ReviewDetails for a tapped order line. It copies the line's product fields into a new
 * OrderDetailsProductListBean and passes that bean as a Serializable extra.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.ReviewDetails;
import com.selrirex.bean.OrderDetailsProductListBean;

final class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListFragment fragment;

    OrderItemClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        OrderDetailsProductListBean bean = new OrderDetailsProductListBean();
        // Several fields change name on the way: productSpecification becomes productSpecify,
        // tasteValue becomes productTasteValue and productName becomes productTitle.
        bean.setProductId(fragment.orders.get(position).getProductId());
        bean.setProductListId(fragment.orders.get(position).getProductListId());
        bean.setProductNum(fragment.orders.get(position).getProductNum());
        bean.setProductPic(fragment.orders.get(position).getProductPic());
        bean.setProductSpecify(fragment.orders.get(position).getProductSpecification());
        bean.setProductTasteValue(fragment.orders.get(position).getTasteValue());
        bean.setProductTitle(fragment.orders.get(position).getProductName());
        Intent intent = new Intent(fragment.context, ReviewDetails.class);
        Bundle b = new Bundle();
        // The receiving screen must read the bundle key "bean".
        b.putSerializable("bean", bean);
        intent.putExtras(b);
        fragment.startActivity(intent);
        fragment.openActivityAnim();
    }
}
