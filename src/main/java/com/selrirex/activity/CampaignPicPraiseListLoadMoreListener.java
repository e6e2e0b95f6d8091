/*
 * Fetches the next page of praises when the list is scrolled to its end, by advancing the
 * activity's page counter and then calling loadPraises.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullableListView;

final class CampaignPicPraiseListLoadMoreListener implements PullableListView.OnLoadListener {

    /** The activity to encapsulate. */
    private final CampaignPicPraiseList activity;

    /** Create a new listener. */
    CampaignPicPraiseListLoadMoreListener(final CampaignPicPraiseList intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void loadMore() {
        // The counter is incremented before the load call, so the new page number is already set
        // when loadPraises runs.
        activity.page++;
        activity.loadPraises();
    }
}
