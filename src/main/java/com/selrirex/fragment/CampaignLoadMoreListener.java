/*
 * Load-more callback for the not-joined list. It raises the shared page counter, which
 * CampaignRequest reads for its parameters, and then sends a new request.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

//上拉加载更多监听
final class CampaignLoadMoreListener implements PullableListView.OnLoadListener {
    final NotJoinedCampaignFragment fragment;

    CampaignLoadMoreListener(NotJoinedCampaignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void loadMore() {
        fragment.page++;
        fragment.loadCampaigns();
    }
}
