/*
 * Volley POST for auto-login. It sends the stored user id and password, plus a type field derived
 * from the stored user type.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class LoginRequest extends com.android.volley.toolbox.StringRequest {
    final StartActivity startActivity;

    LoginRequest(StartActivity startactivity, String s, Response.Listener successlistener, Response.ErrorListener errorlistener) {
        super(1, s, successlistener, errorlistener);
        startActivity = startactivity;
    }

    @Override
    protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", startActivity.userId);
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
