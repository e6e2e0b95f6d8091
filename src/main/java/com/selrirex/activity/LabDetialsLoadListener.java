/*
 * Retry hook for LabDetialsNews that calls only loadComments, leaving the page counter as it is.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class LabDetialsLoadListener implements HttpRetryDialog.RetryListener {
    private final LabDetialsNews news;

    LabDetialsLoadListener(LabDetialsNews news) {
        this.news = news;
    }

    @Override
    public void onRetry() {
        news.loadComments();
    }
}
