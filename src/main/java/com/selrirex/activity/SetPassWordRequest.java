/*
 * Volley POST (method 1) for setting a password. The form fields mobile and password come from the
 * owner's mobile field and the current password text, read when Volley builds the body. Unlike
 * BindMobileRequest it sends no three field.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class SetPassWordRequest extends com.android.volley.toolbox.StringRequest {
    final SetPassWord setPassWord;

    SetPassWordRequest(SetPassWord setPassWord, String s, Response.Listener successlistener, Response.ErrorListener errorlistener) {
        super(1, s, successlistener, errorlistener);
        this.setPassWord = setPassWord;
    }

    @Override
    protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        HashMap<String, String> params;
        params = new HashMap<String, String>();
        params.put("mobile", setPassWord.mobile);
        params.put("password", setPassWord.passwordEdit.getText()
                .toString());
        return params;
    }
}
