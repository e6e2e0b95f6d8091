/*
 * On pull-to-refresh, resets page to 1 before loading, so the reply replaces the whole feed and
 * paging starts over.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class FriendDynamicRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    FriendDynamicRefreshListener(FriendDynamicFragment f) {
        fragment = f;
    }

    @Override
    public final void onRefresh() {
        fragment.page = 1;
        fragment.loadDynamics();
    }

    final FriendDynamicFragment fragment;
}
