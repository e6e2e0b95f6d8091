/*
 * Volley POST request for binding a mobile number. Its form fields are three="mobile", the owner's
 * mobile field and the current password text, all read when Volley builds the body rather than at
 * construction.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class BindMobileRequest extends com.android.volley.toolbox.StringRequest {
    final SetPassWord setPassWord;

    BindMobileRequest(SetPassWord setpassword, String s, Response.Listener successlistener, Response.ErrorListener errorlistener) {
        super(1, s, successlistener, errorlistener);
        setPassWord = setpassword;
    }

    @Override
    protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        HashMap<String, String> hashmap = new HashMap<String, String>();
        hashmap.put("three", "mobile");
        hashmap.put("mobile", setPassWord.mobile);
        hashmap.put("password", setPassWord.passwordEdit.getText().toString());
        return hashmap;
    }
}
