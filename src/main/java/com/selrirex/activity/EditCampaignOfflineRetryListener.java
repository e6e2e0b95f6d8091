/*
 * Retries an offline campaign save from the retry dialog, by calling publishOffline again with the
 * picture URL held by the error listener that reported the failure.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class EditCampaignOfflineRetryListener implements HttpRetryDialog.RetryListener {

    /** The task to encapsulate. */
    private final PublishOfflineErrorListener saveTask;

    /** Create a new listener. */
    EditCampaignOfflineRetryListener(final PublishOfflineErrorListener intentTask) {
        saveTask = intentTask;
    }

    @Override
    public final void onRetry() {
        // The address is read from the edit box at retry time, so any edits made since the failure
        // are sent.
        saveTask.campaign.publishOffline(saveTask.picUrl, saveTask.campaign.addressEdit.getText().toString());
    }
}
