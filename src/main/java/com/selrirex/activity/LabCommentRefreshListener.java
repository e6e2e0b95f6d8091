/*
 * Retry hook for LabCommentList: it resets the page to 1, then calls autoRefresh on the list's
 * refresh layout.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class LabCommentRefreshListener implements HttpRetryDialog.RetryListener {
    private final LabCommentList list;

    LabCommentRefreshListener(LabCommentList list) {
        this.list = list;
    }

    @Override
    public void onRetry() {
        list.page = 1;
        list.refreshLayout.autoRefresh();
    }
}
