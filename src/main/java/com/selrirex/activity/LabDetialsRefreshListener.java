/*
 * Resets LabDetialsNews to page 1 and then reloads the details; the reset comes first so
 * loadDetails sees page 1.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class LabDetialsRefreshListener implements VoidCallback {
    private final LabDetialsNews news;

    LabDetialsRefreshListener(LabDetialsNews news) {
        this.news = news;
    }

    @Override
    public void onDone() {
        news.page = 1;
        news.loadDetails();
    }
}
