package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class EditCampaignLoadRetryListener implements HttpRetryDialog.RetryListener {

    /** The error listener to encapsulate. */
    private final LoadCampaignErrorListener loadTask;

    /** Create a new load retry listener. */
    EditCampaignLoadRetryListener(final LoadCampaignErrorListener intentTask) {
        loadTask = intentTask;
    }

    @Override
    public final void onRetry() {
        // Retries the whole load through the activity.
        loadTask.activity.loadCampaign();
    }
}
