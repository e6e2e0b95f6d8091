/*
 * Retry action for a failed history load. It reloads the history for the talkId held by the
 * originating LetterErrorListener.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class LetterRetryCallback implements HttpRetryDialog.RetryListener {

    final LetterErrorListener errorListener;

    LetterRetryCallback(LetterErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onRetry() {
        errorListener.activity.loadHistory(errorListener.talkId);
    }

}
