/*
 * Restarts the offline list from its first page on pull-to-refresh.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class CampaignRefreshListener2 implements PullToRefreshLayout.OnRefreshListener {
    final OfflineCampaignFragment host;

    CampaignRefreshListener2(OfflineCampaignFragment offlineCampaignFragment) {
        host = offlineCampaignFragment;
    }

    @Override
    public final void onRefresh() {
        // Resetting to page 1 makes the success listener clear the list and rebuild the adapter.
        host.page = 1;
        host.loadCampaigns();
    }
}
