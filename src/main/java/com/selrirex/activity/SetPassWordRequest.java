package com.selrirex.activity;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the activity rather than copies of its values, so mobile and the password are read from it
 * when a() runs.
 */
final class SetPassWordRequest extends com.selrirex.volley.v {
    final SetPassWord setPassWord;

    SetPassWordRequest(SetPassWord setPassWord, String s, Response.b successlistener, Response.a errorlistener) {
        super(1, s, successlistener, errorlistener);
        this.setPassWord = setPassWord;
    }

    @Override
    protected final Map<String, String> a() throws com.selrirex.volley.a {
        HashMap<String, String> params;
        params = new HashMap<String, String>();
        params.put("mobile", setPassWord.mobile);
        params.put("password", setPassWord.passwordEdit.getText()
                .toString());
        return params;
    }
}
