package com.selrirex.activity;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class LoginRequest extends com.selrirex.volley.v {
    final StartActivity startActivity;

    LoginRequest(StartActivity startactivity, String s, Response.b successlistener, Response.a errorlistener) {
        super(1, s, successlistener, errorlistener);
        startActivity = startactivity;
    }

    @Override
    protected final Map<String, String> a() throws com.selrirex.volley.a {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", startActivity.userId);
        // userType "2" is split by id: an id containing "@" gives type "3", otherwise "2". Every
        // other userType is used unchanged. A null userType or userId throws.
        if (startActivity.userType.equals("2")) {
            if (startActivity.userId.contains("@")) {
                map.put("type", "3");
            } else {
                map.put("type", "2");
            }
        } else {
            map.put("type", startActivity.userType);
        }
        map.put("passWord", startActivity.password);
        return map;
    }
}
