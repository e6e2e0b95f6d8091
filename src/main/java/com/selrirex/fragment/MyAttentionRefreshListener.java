/*
 * On pull-to-refresh, resets page to 1 and calls loadFans, so the reply rebuilds dataList and its
 * adapter from scratch.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class MyAttentionRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    MyAttentionRefreshListener(MyAttentionFragment f) {
        fragment = f;
    }

    @Override
    public final void onRefresh() {
        fragment.page = 1;
        fragment.loadFans();
    }

    final MyAttentionFragment fragment;
}
