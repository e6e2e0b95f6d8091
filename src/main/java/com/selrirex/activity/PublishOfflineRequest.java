/*
 * Builds the POST that saves an edited offline campaign. The picture URL and address are fixed at
 * construction. Everything else is read from EditCampaign's fields and views when Volley asks for
 * the body, including the millisecond dates that LoadCampaignSuccessListener wrote, which are
 * turned back into seconds.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class PublishOfflineRequest extends StringRequest {

    /** The activity to encapsulate. */
    private final EditCampaign campaign;

    /** The string to operate on. */
    private final String picUrl;

    /** The string to operate on. */
    private final String address;

    /** Create a new request. */
    PublishOfflineRequest(final EditCampaign intentActivity,
            final String intentStr0,
            final Response.Listener intentListener,
            final Response.ErrorListener intentError,
            final String intentStr1,
            final String intentStr2) {
        // Every field is read when getParams runs, so it reflects the form at send time.
        super(1, intentStr0, intentListener, intentError);
        campaign = intentActivity;
        picUrl = intentStr1;
        address = intentStr2;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String,String> params = new HashMap<>();
        // Same campaignId field that LoadCampaignRequest posts, so the save targets the loaded
        // campaign.
        params.put("activityId", campaign.campaignId);
        // activityType "1" is sent for this form. The update request sends "0".
        params.put("activityType", "1");
        // Title and introduction are sent exactly as typed, with no trimming.
        params.put("activityTitle", campaign.titleEdit.getText().toString());
        params.put("activityIntroduction", campaign.contentEdit.getText().toString());
        params.put("activityPicUrl", picUrl);
        // Milliseconds are sent as seconds: "1700000000000" becomes "1700000000". A non-numeric
        // value throws NumberFormatException.
        params.put("startDate", Long.parseLong(campaign.startDate) / 1000 + "");
        // Integer division truncates, so 1700000000999 is sent as 1700000000.
        params.put("endDate", Long.parseLong(campaign.endDate) / 1000 + "");
        // Times and the people number go out as the raw text in the fields, with no parsing or
        // checks.
        params.put("startTime", campaign.startTimeText.getText().toString());
        params.put("endTime", campaign.endTimeText.getText().toString());
        // The address comes from the constructor and not from addressEdit, so later edits to that
        // field are not sent.
        params.put("activityAddress", address);
        params.put("activityPeopleNum", campaign.peopleNumEdit.getText().toString());
        return params;
    }
}
