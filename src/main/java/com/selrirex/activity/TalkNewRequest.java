package com.selrirex.activity;

import com.selrirex.volley.AuthFailureError;
import com.selrirex.volley.Response;
import com.selrirex.volley.v;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose form carries targetId, read from the activity when a() runs, and talkNewId, fixed
 * at construction.
 */
final class TalkNewRequest extends v {

    final LeteerActivity activity;

    final String talkNewId;

    TalkNewRequest(LeteerActivity activity, String url, Response.Listener listener, Response.ErrorListener errorListener, String talkNewId) {
        super(1, url, listener, errorListener);
        this.activity = activity;
        this.talkNewId = talkNewId;
    }

    @Override
    protected Map<String, String> a() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("targetId", activity.targetId);
        params.put("talkNewId", talkNewId);
        return params;
    }

}
