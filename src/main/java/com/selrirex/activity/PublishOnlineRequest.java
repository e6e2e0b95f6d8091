/*
 * Builds the POST that saves an edited online campaign: its id, type, title, introduction, picture
 * URL and both dates. Only the picture URL is fixed at construction, and the rest is read from
 * EditCampaign when Volley builds the body. Unlike the offline request, it sends no times, address
 * or people number.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class PublishOnlineRequest extends StringRequest {

    /** The activity to encapsulate. */
    private final EditCampaign campaign;

    /** The string to operate on. */
    private final String picUrl;

    /** Create a new request. */
    PublishOnlineRequest(final EditCampaign intentActivity,
            final String intentStr0,
            final Response.Listener intentListener,
            final Response.ErrorListener intentError,
            final String intentStr1) {
        // The request values are read only when getParams runs, so they reflect the form at that
        // moment.
        super(1, intentStr0, intentListener, intentError);
        campaign = intentActivity;
        picUrl = intentStr1;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String,String> params = new HashMap<>();
        // Same campaignId field that LoadCampaignRequest posts.
        params.put("activityId", campaign.campaignId);
        // activityType "0" is sent for this form. The offline request sends "1".
        params.put("activityType", "0");
        // Title and introduction go out as typed, with no trimming or checks.
        params.put("activityTitle", campaign.titleEdit.getText().toString());
        params.put("activityIntroduction", campaign.contentEdit.getText().toString());
        params.put("activityPicUrl", picUrl);
        // Dates are held in milliseconds and sent in seconds: "1700000000000" becomes
        // "1700000000". A non-numeric date throws NumberFormatException here.
        params.put("startDate", Long.parseLong(campaign.startDate) / 1000 + "");
        // Integer division truncates, so 1700000000999 is sent as 1700000000.
        params.put("endDate", Long.parseLong(campaign.endDate) / 1000 + "");
        return params;
    }
}
