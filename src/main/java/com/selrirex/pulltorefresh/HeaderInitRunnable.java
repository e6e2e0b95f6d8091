/*
 * Calls autoRefresh on the UI thread, as View.post delivers it. That moves the state to REFRESHING
 * and invokes the refresh listener inside this run.
 */
package com.selrirex.pulltorefresh;

/**
 * Posted after the first layout: shows the header refreshing and starts the first load.
 */
final class HeaderInitRunnable implements Runnable {

    private final PullToRefreshLayout layout;

    HeaderInitRunnable(PullToRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.autoRefresh();
    }
}
