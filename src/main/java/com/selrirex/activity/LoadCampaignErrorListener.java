/*
 * Volley error callback for loading a campaign into the editor. It dismisses the loading dialog
 * first, then shows an HttpRetryDialog wired to an EditCampaignLoadRetryListener built from this
 * listener.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class LoadCampaignErrorListener implements Response.ErrorListener {

    /** The activity to encapsulate. */
    final EditCampaign activity;

    /** Create a new listener. */
    LoadCampaignErrorListener(final EditCampaign intentActivity) {
        activity = intentActivity;
    }

    /**
     * Closes the loading dialog and offers a retry that loads the campaign again from scratch.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.loading.dismiss();
        new HttpRetryDialog(activity.context,
                new EditCampaignLoadRetryListener(this)).show();
    }
}
