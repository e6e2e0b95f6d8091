/*
 * Builds the form-encoded POST that fetches one page of offline campaigns for the host fragment's
 * city.
 */
package com.selrirex.fragment;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class CampaignListRequest2 extends com.android.volley.toolbox.StringRequest {
    final OfflineCampaignFragment host;

    CampaignListRequest2(final OfflineCampaignFragment offlineCampaignFragment,
                                String url,
                                final Response.Listener listener,
                                final Response.ErrorListener errorListener) {
        // Method code 1 is Volley's POST, which is why getParams supplies the request body.
        super(1, url, listener, errorListener);
        host = offlineCampaignFragment;
    }

    @Override
    protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        Map<String, String> params = new HashMap<>();
        // Page and city are read from the host when Volley builds the body, not when the request
        // is constructed.
        params.put("page", host.page + "");
        // The fixed size of 10 is the page length that the success listener compares against to
        // decide whether more pages exist.
        params.put("pageSize", "10");
        params.put("activityType", "1");
        params.put("city", host.cityName);
        return params;
    }
}
