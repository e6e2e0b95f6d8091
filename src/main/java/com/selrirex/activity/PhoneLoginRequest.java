/*
 * Posts PhoneLogin's phone number and password as form fields. The response and error go to the
 * listeners passed in, with method and url also chosen by the caller.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Phone and password login (type "2"), read from PhoneLogin's fields when the request is sent.
 */
final class PhoneLoginRequest extends StringRequest {
    final PhoneLogin phoneLogin;

    PhoneLoginRequest(PhoneLogin phoneLogin, int method, String url, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.phoneLogin = phoneLogin;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();
        // Field text is read when Volley builds the body, so edits made after queuing still count.
        params.put("id", phoneLogin.phoneField.getText().toString());
        params.put("type", "2");
        // The key is passWord with a capital W, unlike id and type.
        params.put("passWord", phoneLogin.passwordField.getText().toString());
        return params;
    }
}
