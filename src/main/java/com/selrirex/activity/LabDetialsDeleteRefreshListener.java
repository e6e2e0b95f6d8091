package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

/**
 * The page is reset before loadDetails so the reload starts from the reset page.
 */
final class LabDetialsDeleteRefreshListener implements VoidCallback {
    private final LabDetialsNews news;

    LabDetialsDeleteRefreshListener(LabDetialsNews news) {
        this.news = news;
    }

    @Override
    public void onDone() {
        news.page = 1;
        news.loadDetails();
    }
}
