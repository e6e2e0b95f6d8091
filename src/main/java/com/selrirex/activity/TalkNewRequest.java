/*
 * POST string request (Volley method 1) that sends the letter screen's targetId and the given
 * talkNewId as form parameters. Volley reads getParams when it builds the body.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class TalkNewRequest extends StringRequest {

    final LeteerActivity activity;

    final String talkNewId;

    TalkNewRequest(LeteerActivity activity, String url, Response.Listener listener, Response.ErrorListener errorListener, String talkNewId) {
        super(1, url, listener, errorListener);
        this.activity = activity;
        this.talkNewId = talkNewId;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // A new map is built on each call, and targetId is read from the activity at that moment
        // rather than when the request was created.
        Map<String, String> params = new HashMap<>();
        params.put("targetId", activity.targetId);
        params.put("talkNewId", talkNewId);
        return params;
    }

}
