/*
 * Volley string request for LeteerActivity that sends targetId and talkId as form parameters.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class LeteerSendRequest extends StringRequest {
    private final LeteerActivity activity;
    private final String talkId;

    LeteerSendRequest(LeteerActivity activity, String url, Response.Listener listener,
                      Response.ErrorListener errorListener, String talkId) {
        // Method 1 is Volley's POST, so Volley sends the map from getParams as the request body.
        super(1, url, listener, errorListener);
        this.activity = activity;
        this.talkId = talkId;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        // targetId is read from the activity each time getParams runs, while talkId is fixed when
        // the request is built.
        params.put("targetId", activity.targetId);
        params.put("talkId", talkId);
        return params;
    }
}
