/*
 * Load-more callback for the joined list. It raises the shared page counter, which JoinedRequest
 * reads for its parameters, and then sends a new request.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

//上拉加载更多监听
final class JoinedLoadMoreListener implements PullableListView.OnLoadListener {
    final JoinedCampaignFragment fragment;

    JoinedLoadMoreListener(JoinedCampaignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void loadMore() {
        fragment.page++;
        fragment.loadCampaigns();
    }
}
