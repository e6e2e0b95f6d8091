/*
 * Pull-to-refresh handler for OnlineCampaignFragment: it resets page to 1 and reloads, so the
 * listeners replace rows instead of appending them.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class FriendRefreshListener
        implements PullToRefreshLayout.OnRefreshListener {
    final OnlineCampaignFragment owner;

    FriendRefreshListener(OnlineCampaignFragment activity) {
        owner = activity;
    }

    @Override
    public final void onRefresh() {
        owner.page = 1;
        owner.loadCampaigns();
    }
}
