/*
 * POST request whose form body is the map given to the constructor; the map is held by reference
 * and returned from getParams when Volley builds the body, so edits made before then are sent.
 */
package com.selrirex.net;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

final class ObjectPostRequest extends StringRequest {
    final Map params;
    ObjectPostRequest(String url, Response.Listener successListener, Response.ErrorListener errorListener, Map params) {
        super(1, url, successListener, errorListener);
        this.params = params;
        
    }

    /**
     * 请求参数
     */
    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        return params;
    }
}
