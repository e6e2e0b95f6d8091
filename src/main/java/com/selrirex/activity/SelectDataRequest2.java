/*
 * Volley POST request for one page of SelectData keyword results. It sends page, a fixed page size
 * of 10 and selectData.value as keys.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class SelectDataRequest2 extends StringRequest {
    final SelectData selectData;

    SelectDataRequest2(final SelectData selectData, final String url, final Response.Listener successListener, final Response.ErrorListener errorListener) {
        super(1, url, successListener, errorListener);
        this.selectData = selectData;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError
    {
        final Map params1 = new HashMap();
        // page and value are read when Volley builds the body, so both must be set on SelectData
        // before the request is queued.
        params1.put("page", new StringBuilder().append(this.selectData.page).toString());
        params1.put("pageSize", "10");
        params1.put("keys", this.selectData.value);
        return params1;
    }
}
