/*
 * Pull-to-refresh callback for the not-joined list. Setting page back to 1 before loading makes
 * the response listener replace the list rather than append to it.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

//下拉刷新
final class CampaignRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final NotJoinedCampaignFragment fragment;

    CampaignRefreshListener(NotJoinedCampaignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.page = 1;
        fragment.loadCampaigns();
    }
}
