/*
 * When the retry button is pressed, this repeats the draft submission by calling pushDraftMenu on
 * the EditMenu that the error listener holds.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

/**
 * Callback for the retry dialog shown on draft save failure.
 */
final class DraftRetryCallback implements HttpRetryDialog.RetryListener {

    final DraftErrorListener errorListener;

    DraftRetryCallback(DraftErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public final void onRetry() {
        errorListener.activity.pushDraftMenu();
    }
}
