/*
 * Volley POST request that sends SetNewPassWord.phoneNumber as mobile and the entered verification
 * code as code.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class VerifyCodeRequest extends StringRequest {
    final SetNewPassWord setNewPassWord;
    /**
     * Fixed at construction, while the phone number is read from SetNewPassWord each time the body
     * is built.
     */
    final String code;

    VerifyCodeRequest(final SetNewPassWord setNewPassWord, final String url, final Response.Listener successListener, final Response.ErrorListener errorListener, final String code) {
        super(1, url, successListener, errorListener);
        this.setNewPassWord = setNewPassWord;
        this.code = code;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError
    {
        final Map<String, String> params = new HashMap<String, String>();
        // Both keys are required by the server reply path; VerifyCodeResponseListener reads result
        // and resultDesc from the answer.
        params.put("mobile", this.setNewPassWord.phoneNumber);
        params.put("code", this.code);
        return params;
    }
}
