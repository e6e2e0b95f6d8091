/*
 * Builds the Volley string request that MenuListAdapter.collectMenu queues to toggle a recipe's
 * collect state, with the menu id as its only form parameter.
 */
package com.selrirex.adapter;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class CollectRequest2 extends com.android.volley.toolbox.StringRequest {

    final MenuListAdapter adapter;
    final String menuId;

    CollectRequest2(MenuListAdapter adapter, String url, Response.Listener successListener, Response.ErrorListener errorListener, String menuId) {
        // Method code 1 is Volley's POST, so getParams supplies the body.
        super(1, url,
                successListener, errorListener);
        this.adapter = adapter;
        this.menuId = menuId;
    }

    @Override
    protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("menuId", menuId);
        return params;
    }
}
