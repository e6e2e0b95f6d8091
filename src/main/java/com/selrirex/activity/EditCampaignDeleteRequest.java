package com.selrirex.activity;

import com.selrirex.volley.AuthFailureError;
import com.selrirex.volley.PostRequest;
import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * A POST whose only parameter is the campaign id. The id is read when the parameters are built,
 * not at construction.
 */
final class EditCampaignDeleteRequest extends PostRequest {

    /** The activity to encapsulate. */
    private final EditCampaign activity;

    /** Create a new request. */
    EditCampaignDeleteRequest(final EditCampaign intentActivity,
            final String intentStr0,
            final Response.SuccessListener intentListener,
            final Response.ErrorListener intentError) {
        super(1, intentStr0, intentListener, intentError);
        activity = intentActivity;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String,String> params = new HashMap<>();
        params.put("activityId", activity.campaignId);
        return params;
    }
}
