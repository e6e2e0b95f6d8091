/*
 * Retries a failed WorksList load by calling loadWorksList on the screen reached through the error
 * listener it was built with.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class WorksListRetryCallback implements HttpRetryDialog.RetryListener {

    final WorksListErrorListener errorTask;

    WorksListRetryCallback(WorksListErrorListener errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public final void onRetry() {
        errorTask.list.loadWorksList();
    }

}
