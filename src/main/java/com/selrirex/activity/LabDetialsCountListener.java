/*
 * Lowers LabDetialsNews's comment count by one and writes the new value as text into msgView; for
 * example 5 becomes "4".
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class LabDetialsCountListener implements VoidCallback {
    private final LabDetialsNews news;

    LabDetialsCountListener(LabDetialsNews news) {
        this.news = news;
    }

    @Override
    public void onDone() {
        news.commentCount--;
        news.msgView.setText(news.commentCount + "");
    }
}
