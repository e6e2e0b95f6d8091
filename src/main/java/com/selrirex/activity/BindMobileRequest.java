package com.selrirex.activity;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class BindMobileRequest extends com.selrirex.volley.v {
    final SetPassWord setPassWord;

    BindMobileRequest(SetPassWord setpassword, String s, Response.b successlistener, Response.a errorlistener) {
        super(1, s, successlistener, errorlistener);
        setPassWord = setpassword;
    }

    /**
     * Same fields as SetPassWordRequest plus "three" set to "mobile". The password is read from
     * the field when this runs.
     */
    @Override
    protected final Map<String, String> a() throws com.selrirex.volley.a {
        HashMap<String, String> hashmap = new HashMap<String, String>();
        hashmap.put("three", "mobile");
        hashmap.put("mobile", setPassWord.mobile);
        hashmap.put("password", setPassWord.passwordEdit.getText().toString());
        return hashmap;
    }
}
