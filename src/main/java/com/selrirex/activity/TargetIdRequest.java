/*
 * POST string request that carries only the letter screen's targetId as a form parameter and uses
 * the caller's response and error listeners.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class TargetIdRequest extends StringRequest {

    final LeteerActivity activity;

    TargetIdRequest(LeteerActivity activity, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        // targetId is read from the activity when Volley builds the body, so a change made before
        // then is what gets sent.
        params.put("targetId", activity.targetId);
        return params;
    }

}
