package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

/**
 * resetPage runs before loadDetails so the reload starts from the reset page.
 */
final class LabDetialsDeleteRefreshListener implements VoidCallback {
    private final LabDetialsNews news;

    LabDetialsDeleteRefreshListener(LabDetialsNews news) {
        this.news = news;
    }

    @Override
    public void onDone() {
        news.resetPage();
        news.loadDetails();
    }
}
