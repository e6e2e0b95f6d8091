/*
 * Retry hook that calls loadDetails again without touching page, so the retry uses the current
 * page.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class LabDetialsRetryListener implements HttpRetryDialog.RetryListener {
    private final LabDetialsNews news;

    LabDetialsRetryListener(LabDetialsNews news) {
        this.news = news;
    }

    @Override
    public void onRetry() {
        news.loadDetails();
    }
}
