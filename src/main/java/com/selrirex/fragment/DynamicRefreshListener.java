/*
 * Pull-to-refresh callback that resets the fragment to page 1 and reloads, so HttpSucceed replaces
 * the list instead of appending to it.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class DynamicRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final DynamicFragment fragment;

    DynamicRefreshListener(DynamicFragment fragment2) {
        super();
        fragment = fragment2;
    }

    @Override
    public final void onRefresh() {
        fragment.page = 1;
        fragment.loadDynamics();
    }
}
