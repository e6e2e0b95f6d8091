/*
 * Handles a failed Volley request on the picture details screen: it clears the list, shows the
 * HTTP error text from resources, and ends the pull-to-refresh state.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class CampaignPicDetailsErrorListener implements Response.ErrorListener {

    /** The activity to encapsulate into this listener. */
    private final CampaignPicDetails activity;

    /** Create a new listener. */
    CampaignPicDetailsErrorListener(final CampaignPicDetails intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Removing the adapter empties the list, so rows from an earlier load are not left on
        // screen after the failure.
        activity.listView.setAdapter(null);
        activity.Toast_Show(activity.context, activity.context.getResources().getString(R.string.http_error));
        // The refresh is ended even on failure, so the pull-down gesture does not stay in its
        // refreshing state.
        activity.refreshLayout.refreshFinish(0);
    }
}
