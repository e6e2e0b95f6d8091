/*
 * Error listener for the offline campaign save. It keeps the EditCampaign and the already uploaded
 * picture URL, and hands itself to EditCampaignOfflineRetryListener behind a retry dialog.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class PublishOfflineErrorListener implements Response.ErrorListener {

    /** The activity to encapsulate. */
    final EditCampaign campaign;

    /** The string operated on. */
    final String picUrl;

    /** Create a new listener. */
    PublishOfflineErrorListener(final EditCampaign intentActivity, final String intentString) {
        campaign = intentActivity;
        // picUrl is the URL from the failed save, kept so that a retry sends the same picture.
        picUrl = intentString;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Closes the loading dialog, then offers a retry that reuses this picUrl without another
        // upload.
        campaign.loading.dismiss();
        new HttpRetryDialog(campaign.context,
                new EditCampaignOfflineRetryListener(this)).show();
    }
}
