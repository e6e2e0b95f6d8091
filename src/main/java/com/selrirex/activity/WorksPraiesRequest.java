/*
 * Sends a WorksPraiesList page request to the given URL as a POST, with page, a fixed pageSize of
 * 10 and worksId. These values are read from the screen when Volley builds the body, so the page
 * value current at send time is used.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class WorksPraiesRequest extends com.android.volley.toolbox.StringRequest {

    final WorksPraiesList list;

    WorksPraiesRequest(WorksPraiesList list, String apiName,
                       Response.Listener success, Response.ErrorListener error) {
        super(1, apiName, success, error);
        this.list = list;
    }

    @Override
    protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + list.page);
        params.put("pageSize", "" + 10);
        params.put("worksId", list.worksId);
        return params;
    }

}
