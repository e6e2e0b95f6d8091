/*
 * Retry action created by RetryDialogErrorListener. It calls loadTalks again on the letter screen
 * held by that listener.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class RetryDialogCallback2 implements HttpRetryDialog.RetryListener {

    final RetryDialogErrorListener errorListener;

    RetryDialogCallback2(RetryDialogErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onRetry() {
        errorListener.activity.loadTalks();
    }

}
