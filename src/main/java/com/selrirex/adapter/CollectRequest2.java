package com.selrirex.adapter;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Collect request for one menu; holds the id it sends.
 */
final class CollectRequest2 extends com.selrirex.volley.v {

    final MenuListAdapter adapter;
    final String menuId;

    CollectRequest2(MenuListAdapter adapter, String url, Response.b successListener, Response.a errorListener, String menuId) {
        super(1, url,
                successListener, errorListener);
        this.adapter = adapter;
        this.menuId = menuId;
    }

    /**
     * Sends menuId as the only request parameter.
     */
    @Override
    protected final Map<String, String> a() throws com.selrirex.volley.a {
        Map<String, String> params = new HashMap<>();
        params.put("menuId", menuId);
        return params;
    }
}
