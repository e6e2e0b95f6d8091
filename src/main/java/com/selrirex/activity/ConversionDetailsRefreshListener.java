/*
 * Restarts conversion details from the first page on pull-to-refresh, by setting the shared page
 * counter back to 1 and requesting again.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class ConversionDetailsRefreshListener implements PullToRefreshLayout.OnRefreshListener {

    /** Activity to encapsulate. */
    private final ConversionDetails activity;

    /** Create a new listener. */
    ConversionDetailsRefreshListener(final ConversionDetails intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void onRefresh() {
        // Resetting the counter first discards any pages that load-more added, since both
        // listeners use the same counter.
        activity.page = 1;
        activity.requestDetails();
    }
}
