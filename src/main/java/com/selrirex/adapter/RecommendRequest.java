/*
 * A Volley string request that is sent with method 1, which is POST in Volley's Request.Method.
 * Its only form parameter is the app id under the key "id", which Volley reads through getParams
 * when building the body.
 */
package com.selrirex.adapter;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class RecommendRequest extends StringRequest {
    final RecommendAppAdapter adapter;
    final String id;

    RecommendRequest(RecommendAppAdapter adapter, String url,
            Response.Listener listener, Response.ErrorListener errorListener,
            String id) {
        super(1, url, listener, errorListener);
        this.adapter = adapter;
        this.id = id;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("id", this.id);
        return params;
    }
}
