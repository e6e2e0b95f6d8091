/*
 * When the retry button is pressed, this reloads the menu by calling getData on the EditMenu that
 * the error listener holds.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

/**
 * Callback for the menu reload retry dialog.
 */
final class LoadRetryCallback implements HttpRetryDialog.RetryListener {

    final LoadMenuErrorListener errorListener;

    LoadRetryCallback(LoadMenuErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public final void onRetry() {
        errorListener.activity.getData();
    }
}
