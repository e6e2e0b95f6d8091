/*
 * When the retry button is pressed after a failed works data request, this calls getData on
 * EditWorks again.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

/**
 * Callback for the retry dialog shown when the works data request fails.
 */
final class WorksRetryCallback implements HttpRetryDialog.RetryListener {

    final EditWorks activity;

    WorksRetryCallback(EditWorks activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        activity.getData();
    }
}
