/*
 * Load-more callback for the order list. It raises the fragment's page counter and reloads with
 * the stored order type.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

//上拉加载更多监听
final class OrderLoadMoreListener implements PullableListView.OnLoadListener {
    final OrderListFragment fragment;

    OrderLoadMoreListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void loadMore() {
        fragment.page++;
        fragment.loadOrders(fragment.orderType);
    }
}
