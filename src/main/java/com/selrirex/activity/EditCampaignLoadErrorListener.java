package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;
import com.selrirex.volley.Response;

final class EditCampaignLoadErrorListener implements Response.ErrorListener {

    /** The activity to encapsulate. */
    final EditCampaign activity;

    /** Create a new listener. */
    EditCampaignLoadErrorListener(final EditCampaign intentActivity) {
        activity = intentActivity;
    }

    /**
     * Closes the loading dialog and offers a retry that loads the campaign again from scratch.
     */
    @Override
    public final void onErrorResponse() {
        activity.loading.dismiss();
        new HttpRetryDialog(activity.context,
                new EditCampaignLoadRetryListener(this)).show();
    }
}
