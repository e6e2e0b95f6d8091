package com.selrirex.activity;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class WorksListRequest extends com.selrirex.volley.v {

    final WorksList list;

    WorksListRequest(WorksList list, String apiName,
                     Response.b success, Response.a error) {
        super(1, apiName, success, error);
        this.list = list;
    }

    @Override
    protected final Map<String, String> a() throws com.selrirex.volley.a {
        // Page size is fixed at 10, matching the full-page check in the success listener; page
        // goes as text.
        Map<String, String> params = new HashMap<>();
        params.put("menuId", list.menuId);
        params.put("page", "" + list.page);
        params.put("pageSize", "" + 10);
        return params;
    }

}
