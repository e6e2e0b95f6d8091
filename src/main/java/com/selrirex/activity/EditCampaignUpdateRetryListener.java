/*
 * Retries an online campaign save from the retry dialog, by calling publishOnline again with the
 * picture URL held by the error listener that reported the failure.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class EditCampaignUpdateRetryListener implements HttpRetryDialog.RetryListener {

    /** The task to encapsulate. */
    private final PublishOnlineErrorListener saveTask;

    /** Create a new listener. */
    EditCampaignUpdateRetryListener(final PublishOnlineErrorListener intentTask) {
        saveTask = intentTask;
    }

    @Override
    public final void onRetry() {
        // The picture URL from the earlier upload is reused, so the retry calls no upload.
        saveTask.campaign.publishOnline(saveTask.picUrl);
    }
}
