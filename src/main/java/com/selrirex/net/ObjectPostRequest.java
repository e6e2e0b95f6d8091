package com.selrirex.net;

import com.selrirex.volley.Response;
import com.selrirex.volley.v;

import java.util.Map;

/**
 * A request that carries a params map. The map is held by reference, not copied.
 */
final class ObjectPostRequest extends v {
    final Map params;
    ObjectPostRequest(String url, Response.b successListener, Response.a errorListener, Map params) {
        super(1, url, successListener, errorListener);
        this.params = params;
        
    }

    /**
     * 请求参数
     */
    @Override
    protected Map<String, String> a() throws com.selrirex.volley.a {
        // Returns the caller's map as given, so changes the caller makes before a() runs are seen.
        return params;
    }
}
