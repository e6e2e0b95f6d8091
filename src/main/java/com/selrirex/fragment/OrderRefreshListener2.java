/*
 * Reloads the order list from page 1 on pull-to-refresh. It also sends a broadcast with the action
 * "com.selrirex.shopOrder.number", so any receiver registered for that action learns of the
 * refresh.
 */
package com.selrirex.fragment;

import android.content.Intent;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class OrderRefreshListener2 implements PullToRefreshLayout.OnRefreshListener {
    final OrderListFragment2 orderListFragment;
    OrderRefreshListener2(OrderListFragment2 orderListFrag) {
        this.orderListFragment = orderListFrag;
    }
	@Override
    public final void onRefresh() {
        orderListFragment.pageIndex = 1;
        orderListFragment.loadOrders(orderListFragment.orderType);
        Intent intent = new Intent("com.selrirex.shopOrder.number");
        // getActivity returns null once the fragment is detached, and this call would then throw.
        orderListFragment.getActivity().sendBroadcast(intent);
	}
}
