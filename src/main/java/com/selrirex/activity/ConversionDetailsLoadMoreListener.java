/*
 * Fetches the next page of conversion details when the list reaches its end, by advancing the page
 * counter and then calling requestDetails.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullableListView;

final class ConversionDetailsLoadMoreListener implements PullableListView.OnLoadListener {

    /** Activity to encapsulate. */
    private final ConversionDetails activity;

    /** Create a new listener. */
    ConversionDetailsLoadMoreListener(final ConversionDetails intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void loadMore() {
        // The counter is incremented before the request, so the new page number is already set
        // when requestDetails runs.
        activity.page++;
        activity.requestDetails();
    }
}
