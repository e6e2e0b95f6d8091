/*
 * Sends a WorksList page request to the given URL as a POST, with a fixed page size of 10.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class WorksListRequest extends com.android.volley.toolbox.StringRequest {

    final WorksList list;

    WorksListRequest(WorksList list, String apiName,
                     Response.Listener success, Response.ErrorListener error) {
        super(1, apiName, success, error);
        this.list = list;
    }

    @Override
    protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        // menuId and page are read from the screen when Volley builds the body, so the page value
        // current at send time is used.
        Map<String, String> params = new HashMap<>();
        params.put("menuId", list.menuId);
        params.put("page", "" + list.page);
        params.put("pageSize", "" + 10);
        return params;
    }

}
