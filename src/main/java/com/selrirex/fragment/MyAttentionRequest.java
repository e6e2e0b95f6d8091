/*
 * Volley string request that posts the logged-in user's id as friendId, with MyAttentionFragment's
 * page and a fixed page size of ten, as form fields.
 */
package com.selrirex.fragment;

import com.selrirex.activity.MyApplication;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class MyAttentionRequest extends StringRequest {
    MyAttentionRequest(MyAttentionFragment f, String s, Response.Listener listener, Response.ErrorListener errorListener) {
        // Method code 1 is Volley's POST, so Volley sends what getParams returns as the form body.
        super(1, s, listener, errorListener);
        fragment = f;
    }

    @Override
    protected final Map<String, String> getParams()
        throws AuthFailureError
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("friendId", MyApplication.getLoginBean().getUserID());
        // This is read when the body is built, so the fragment's page at that moment is sent, e.g.
        // page 2 gives "2".
        params.put("page", (new StringBuilder()).append("").append(fragment.page).toString());
        params.put("pageSize", "10");
        return params;
    }

    final MyAttentionFragment fragment;
}
