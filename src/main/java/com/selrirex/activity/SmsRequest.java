/*
 * Volley request for the registration SMS; RegisterActivity supplies the method and url, and the
 * number goes in the body.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送验证码的请求 (registration)
 */
final class SmsRequest extends StringRequest {
    final RegisterActivity activity;
    /**
     * Sent as the "mobile" field; SmsListener keeps its own copy for use after the send.
     */
    final String mobile;

    SmsRequest(RegisterActivity activity, int method, String url, Response.Listener listener,
            Response.ErrorListener errorListener, String mobile) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        // Volley reads getParams only for POST and PUT bodies.
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        return params;
    }
}
