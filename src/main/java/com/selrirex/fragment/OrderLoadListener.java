/*
 * Loads the next page of orders by incrementing the fragment's pageIndex and then requesting that
 * page for the fragment's order type.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

final class OrderLoadListener implements PullableListView.OnLoadListener {
    final OrderListFragment2 orderListFragment;

    OrderLoadListener(OrderListFragment2 orderListFrag) {
        this.orderListFragment = orderListFrag;
    }

    @Override
    public final void loadMore() {
        orderListFragment.pageIndex++;
        orderListFragment.loadOrders(orderListFragment.orderType);
    }
}
