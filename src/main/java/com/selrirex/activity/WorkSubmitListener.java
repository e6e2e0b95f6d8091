/*
 * Retry hook for EditWorks: it shows the loading view first, then calls pushWork to send the work
 * again.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class WorkSubmitListener implements HttpRetryDialog.RetryListener {
    private final EditWorks works;

    WorkSubmitListener(EditWorks works) {
        this.works = works;
    }

    @Override
    public void onRetry() {
        works.loading.show();
        works.pushWork();
    }
}
