/*
 * Volley request that posts the number and SMS code for the registration check; RegisterActivity
 * supplies the method and url.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks the SMS code for the number the code was sent to.
 */
final class VerifyPhoneRequest extends StringRequest {
    final RegisterActivity activity;
    /**
     * The code as entered, sent unchanged.
     */
    final String code;

    VerifyPhoneRequest(RegisterActivity activity, int method, String url, Response.Listener listener,
            Response.ErrorListener errorListener, String code) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.code = code;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();
        // Read when Volley builds the body, not at construction, so it holds the number
        // SmsListener last stored.
        params.put("mobile", activity.phone);
        params.put("code", code);
        return params;
    }
}
