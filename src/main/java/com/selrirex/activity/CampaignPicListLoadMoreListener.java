/*
 * Fetches the next page when the grid is scrolled to its end, by advancing the activity's page
 * counter and then calling loadData.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullableGridView;

final class CampaignPicListLoadMoreListener implements PullableGridView.OnLoadListener {

    /** The activity to encapsulate. */
    private final CampaignPicList activity;

    /** Create a new listener. */
    CampaignPicListLoadMoreListener(final CampaignPicList intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void loadMore() {
        // The counter is incremented before the load call, so the new page number is already set
        // when loadData runs.
        activity.page++;
        activity.loadData();
    }
}
