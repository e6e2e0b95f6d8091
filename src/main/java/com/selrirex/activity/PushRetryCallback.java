/*
 * When the retry button is pressed, this restarts the menu push on the EditMenu that the error
 * listener holds.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

/**
 * Callback for retrying the menu push after a network failure.
 */
final class PushRetryCallback implements HttpRetryDialog.RetryListener {

    final PushErrorListener errorListener;

    PushRetryCallback(PushErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public final void onRetry() {
        // The error listener dismissed the loading indicator, so it is shown again before
        // packagePushData runs.
        errorListener.activity.loading.show();
        errorListener.activity.packagePushData();
    }
}
