package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

/**
 * resetPage runs before loadDetails so the reload starts from the reset page.
 */
final class LabDetialsLikeRefreshListener implements VoidCallback {
    private final LabDetialsNews news;

    LabDetialsLikeRefreshListener(LabDetialsNews news) {
        this.news = news;
    }

    @Override
    public void onDone() {
        news.resetPage();
        news.loadDetails();
    }
}
