/*
 * Builds the request for one page of campaigns and reads the owner's page field only when Volley
 * asks for the body.
 */
package com.selrirex.fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class CampaignListRequest extends StringRequest {
    final OnlineCampaignFragment owner;

    CampaignListRequest(OnlineCampaignFragment activity, String url,
                        Response.Listener listener,
                        Response.ErrorListener errorListener) {
        // Method 1 is Volley's Request.Method.POST, so the map from getParams is sent as a
        // form-encoded body.
        super(1, url, listener, errorListener);
        owner = activity;
    }

    // 请求参数
    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();
        // page is read when the body is built, not in the constructor, so its value at send time
        // is the page requested.
        params.put("page", "" + owner.page);
        // The size of 10 matches the >= 10 check that turns auto-load on in the response listener.
        params.put("pageSize", "10");
        params.put("activityType", "0");
        return params;
    }
}
