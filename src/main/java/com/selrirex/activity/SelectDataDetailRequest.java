/*
 * Volley POST request for one page of items belonging to a material id. It sends the current page,
 * a fixed page size and the materialId.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class SelectDataDetailRequest extends StringRequest {
    final SelectData selectData;
    final String materialId;

    SelectDataDetailRequest(final SelectData selectData, final String url, final Response.Listener successListener, final Response.ErrorListener errorListener, final String materialId) {
        super(1, url, successListener, errorListener);
        this.selectData = selectData;
        this.materialId = materialId;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError
    {
        final Map params = new HashMap();
        // page is read when the body is built, so SelectData.page must hold the wanted page before
        // the request is queued. For example, page 3 is sent as "3".
        params.put("page", new StringBuilder().append(this.selectData.page).toString());
        // SelectDataDetailResponseListener turns auto-load on only when this many items come back.
        params.put("pageSize", "10");
        params.put("materialId", this.materialId);
        return params;
    }
}
