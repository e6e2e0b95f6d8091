/*
 * Confirmation callback on LabDetialsNews: index 1 calls deleteLab, and any other index does
 * nothing.
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;

final class LabDetialsLikeListener implements IntCallback {
    private final LabDetialsNews news;

    LabDetialsLikeListener(LabDetialsNews news) {
        this.news = news;
    }

    @Override
    public void onIndex(int index) {
        if (index == 1)
            news.deleteLab();
    }
}
