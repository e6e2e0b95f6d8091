package com.selrirex.activity;

import com.selrirex.volley.AuthFailureError;
import com.selrirex.volley.StringRequest;
import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that posts the menu id.
 */
final class LoadMenuRequest extends StringRequest {

    final EditMenu activity;

    LoadMenuRequest(EditMenu activity, String url, Response.Listener success, Response.ErrorListener error) {
        super(1, url, success, error);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> a() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("menuId", activity.menuId);
        return params;
    }
}
