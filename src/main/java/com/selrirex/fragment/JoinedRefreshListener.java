/*
 * Pull-to-refresh callback for the joined list. Setting page back to 1 before loading makes the
 * response listener replace the list rather than append to it.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

//下拉刷新
final class JoinedRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final JoinedCampaignFragment fragment;

    JoinedRefreshListener(JoinedCampaignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.page = 1;
        fragment.loadCampaigns();
    }
}
