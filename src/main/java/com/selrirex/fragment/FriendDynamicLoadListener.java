/*
 * On load-more, raises the fragment's page by one before loading, so the reply for page 2 or later
 * is appended instead of replacing the rows.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

final class FriendDynamicLoadListener implements PullableListView.OnLoadListener {
    FriendDynamicLoadListener(FriendDynamicFragment f) {
        fragment = f;
    }

    @Override
    public final void loadMore() {
        fragment.page = 1 + fragment.page;
        fragment.loadDynamics();
    }

    final FriendDynamicFragment fragment;
}
