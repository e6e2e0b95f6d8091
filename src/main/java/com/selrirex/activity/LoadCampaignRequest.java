/*
 * Builds the Volley request that loads one campaign for EditCampaign by posting its campaign id.
 * The replies go to the listeners passed in.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * A POST whose only parameter is the campaign id. The id is read when the parameters are built,
 * not at construction.
 */
final class LoadCampaignRequest extends StringRequest {

    /** The activity to encapsulate. */
    private final EditCampaign activity;

    /** Create a new request. */
    LoadCampaignRequest(final EditCampaign intentActivity,
            final String intentStr0,
            final Response.Listener intentListener,
            final Response.ErrorListener intentError) {
        // Method 1 is Volley's POST, so getParams supplies the form body.
        super(1, intentStr0, intentListener, intentError);
        activity = intentActivity;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String,String> params = new HashMap<>();
        // campaignId must be set before the queue sends the request. Any change made after
        // construction is still picked up.
        params.put("activityId", activity.campaignId);
        return params;
    }
}
