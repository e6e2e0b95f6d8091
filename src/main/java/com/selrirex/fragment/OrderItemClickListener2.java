/*
 * Opens the order details screen for a tapped row of the order list, passing that order's id as
 * the extra "orderId".
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.OrderDetails;

final class OrderItemClickListener2 implements AdapterView.OnItemClickListener {
    final OrderListFragment2 orderListFragment;

    OrderItemClickListener2(OrderListFragment2 orderListFrag) {
        this.orderListFragment = orderListFrag;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(orderListFragment.context, OrderDetails.class);
        // The position indexes the fragment's orders list directly; that is the same list object
        // the current adapter was built on.
        intent.putExtra("orderId", orderListFragment.orders.get(position).getOrderId());
        orderListFragment.startActivity(intent);
        orderListFragment.openActivityAnim();
    }
}
