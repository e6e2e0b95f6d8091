/*
 * On a pull, sets page back to 1 and calls loadFans, so the reply replaces the list and paging
 * starts over.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class FriendFansRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    FriendFansRefreshListener(FriendFansFragment f) {
        fragment = f;
    }

    @Override
    public final void onRefresh() {
        fragment.page = 1;
        fragment.loadFans();
    }

    final FriendFansFragment fragment;
}
