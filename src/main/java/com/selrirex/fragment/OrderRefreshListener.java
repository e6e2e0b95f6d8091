/*
 * Pull-to-refresh callback for the order list. It resets page to 1 and reloads the stored order
 * type, then broadcasts the com.selrirex.shopOrder.number action through the host activity. The
 * broadcast is sent right after loadOrders returns, not from the response callbacks.
 */
package com.selrirex.fragment;

import android.content.Intent;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class OrderRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final OrderListFragment fragment;

    OrderRefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.page = 1;
        fragment.loadOrders(fragment.orderType);
        //发送订单数量广播
        fragment.getActivity().sendBroadcast(new Intent("com.selrirex.shopOrder.number"));
    }
}
