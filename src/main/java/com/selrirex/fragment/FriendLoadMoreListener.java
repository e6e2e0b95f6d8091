/*
 * Load-more handler for OnlineCampaignFragment: it advances page by one and reloads, so a failed
 * load must step page back.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

final class FriendLoadMoreListener implements PullableListView.OnLoadListener {
    final OnlineCampaignFragment owner;

    FriendLoadMoreListener(OnlineCampaignFragment activity) {
        owner = activity;
    }

    @Override
    public final void loadMore() {
        owner.page++;
        owner.loadCampaigns();
    }
}
