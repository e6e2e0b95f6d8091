/*
 * Retries a failed WorksPraiesList load by calling loadPraisesList on the screen held by the error
 * listener it was built with.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class WorksPraiesRetryCallback implements HttpRetryDialog.RetryListener {

    final WorksPraiesErrorListener errorTask;

    WorksPraiesRetryCallback(WorksPraiesErrorListener errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public final void onRetry() {
        errorTask.list.loadPraisesList();
    }

}
