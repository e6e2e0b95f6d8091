/*
 * Restarts the praise list from its first page on pull-to-refresh, by setting the shared page
 * counter back to 1 and reloading.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class CampaignPicPraiseListRefreshListener implements PullToRefreshLayout.OnRefreshListener {

    /** The activity to encapsulate. */
    private final CampaignPicPraiseList activity;

    /** Create a new listener. */
    CampaignPicPraiseListRefreshListener(final CampaignPicPraiseList intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void onRefresh() {
        // Resetting the counter first discards any pages that load-more added, since both
        // listeners use the same counter.
        activity.page = 1;
        activity.loadPraises();
    }
}
