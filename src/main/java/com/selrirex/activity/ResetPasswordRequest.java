/*
 * Volley POST request that sends SetNewPassWord's phoneNumber and the current text of its
 * passwordEdit field.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class ResetPasswordRequest extends StringRequest {
    final SetNewPassWord setNewPassWord;

    ResetPasswordRequest(final SetNewPassWord setNewPassWord, final String url, final Response.Listener successListener, final Response.ErrorListener errorListener) {
        super(1, url, successListener, errorListener);
        this.setNewPassWord = setNewPassWord;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError
    {
        final Map<String, String> params = new HashMap<String, String>();
        // Both values are read when Volley calls getParams to build the body, not when the request
        // is constructed.
        params.put("mobile", this.setNewPassWord.phoneNumber);
        params.put("password", this.setNewPassWord.passwordEdit.getText().toString());
        return params;
    }
}
