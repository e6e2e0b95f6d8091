/*
 * Error listener for the online campaign save. It stores EditCampaign and the uploaded picture
 * URL, and on failure hands itself to EditCampaignUpdateRetryListener behind a retry dialog.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class PublishOnlineErrorListener implements Response.ErrorListener {

    /** The activity to encapsulate. */
    final EditCampaign campaign;

    /** The string operated on. */
    final String picUrl;

    /** Create a new listener. */
    PublishOnlineErrorListener(final EditCampaign intentActivity, final String intentString) {
        campaign = intentActivity;
        picUrl = intentString;
    }

    /**
     * Closes the loading dialog before offering a retry. The retry keeps this picUrl, so the
     * picture is not uploaded again.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        campaign.loading.dismiss();
        new HttpRetryDialog(campaign.context,
                new EditCampaignUpdateRetryListener(this)).show();
    }
}
