/*
 * Resets LabCommentList to page 1 before loadReplyList, so the retried load starts from the first
 * page.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class LabCommentRetryListener implements VoidCallback {
    private final LabCommentList list;

    LabCommentRetryListener(LabCommentList list) {
        this.list = list;
    }

    @Override
    public void onDone() {
        list.page = 1;
        list.loadReplyList();
    }
}
