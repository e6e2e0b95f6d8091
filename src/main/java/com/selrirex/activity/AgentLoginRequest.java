/*
 * Volley POST request (method 1) that sends the user id and password to the agent-login endpoint.
 * VerifyCodeResponseListener builds it once a verification code is accepted.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class AgentLoginRequest extends StringRequest {
    final SetNewPassWord setNewPassWord;
    final String userId;
    final String password;

    AgentLoginRequest(final SetNewPassWord setNewPassWord, final String url, final Response.Listener successListener, final Response.ErrorListener errorListener, final String userId, final String password) {
        super(1, url, successListener, errorListener);
        this.setNewPassWord = setNewPassWord;
        this.userId = userId;
        this.password = password;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError
    {
        // Volley calls getParams when it encodes the form body, so the map is rebuilt on each
        // send. The type value is always the string 2.
        final Map<String, String> params = new HashMap<String, String>();
        params.put("id", this.userId);
        params.put("passWord", this.password);
        params.put("type", "2");
        return params;
    }
}
