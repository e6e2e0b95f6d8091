/*
 * Volley request for one page of the joined campaign list; it takes its page number from the
 * fragment when the parameters are built.
 */
package com.selrirex.fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class JoinedRequest extends StringRequest {
    final JoinedCampaignFragment fragment;

    JoinedRequest(JoinedCampaignFragment fragment, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        // Method code 1 is Volley's POST, so the map from getParams is sent as the form body.
        super(1, url, listener, errorListener);
        this.fragment = fragment;
    }


    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();
        // page is read when Volley builds the body, not when the request is constructed. pageSize
        // 10 matches the full-page test in the response listener.
        params.put("page", fragment.page + "");
        params.put("pageSize", "10");
        params.put("isJoin", "1");
        return params;
    }
}
