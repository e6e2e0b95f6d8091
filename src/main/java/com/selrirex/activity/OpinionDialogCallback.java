/*
 * Retry action for the opinion screen's dialog. It resubmits by calling submitOpinion on the
 * activity.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class OpinionDialogCallback implements HttpRetryDialog.RetryListener {

    final OpinionActivity activity;

    OpinionDialogCallback(OpinionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.submitOpinion();
    }

}
