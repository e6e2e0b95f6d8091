package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class EditCampaignLoadRetryListener implements HttpRetryDialog.RetryListener {

    /** The error listener to encapsulate. */
    private final EditCampaignLoadErrorListener loadTask;

    /** Create a new load retry listener. */
    EditCampaignLoadRetryListener(final EditCampaignLoadErrorListener intentTask) {
        loadTask = intentTask;
    }

    @Override
    public final void onRetry() {
        // Retries the whole load through the activity.
        loadTask.activity.loadCampaign();
    }
}
