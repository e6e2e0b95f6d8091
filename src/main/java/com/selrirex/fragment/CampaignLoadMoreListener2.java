/*
 * Fetches the next page of offline campaigns when the list view asks to load more.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

final class CampaignLoadMoreListener2 implements PullableListView.OnLoadListener {
    final OfflineCampaignFragment host;

    CampaignLoadMoreListener2(final OfflineCampaignFragment offlineCampaignFragment) {
        host = offlineCampaignFragment;
    }

    @Override
    public final void loadMore() {
        // Advances the page before loading; the failure and error paths step it back again.
        host.page++;
        host.loadCampaigns();
    }
}
