package com.selrirex.activity;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class WorksPraiesRequest extends com.selrirex.volley.v {

    final WorksPraiesList list;

    WorksPraiesRequest(WorksPraiesList list, String apiName,
                       Response.b success, Response.a error) {
        super(1, apiName, success, error);
        this.list = list;
    }

    @Override
    protected final Map<String, String> a() throws com.selrirex.volley.a {
        // Same paging as the works list: page as text, fixed size 10, plus the worksId whose
        // praises are listed.
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + list.page);
        params.put("pageSize", "" + 10);
        params.put("worksId", list.worksId);
        return params;
    }

}
