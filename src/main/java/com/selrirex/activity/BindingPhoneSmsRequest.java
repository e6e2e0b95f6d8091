/*
 * Volley string request for the send-code call; it sends the phone number as a single form field
 * named "mobile".
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送验证码的请求
 */
final class BindingPhoneSmsRequest extends StringRequest {
    final String mobile;
    final BindingPhone phone;

    BindingPhoneSmsRequest(BindingPhone bindingPhone, String url, Response.Listener successListener, Response.ErrorListener errorListener, String mobile) {
        // Method 1 is Volley's POST, which is why Volley uses getParams to build the request body.
        super(1, url, successListener, errorListener);
        this.phone = bindingPhone;
        this.mobile = mobile;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        return params;
    }
}
