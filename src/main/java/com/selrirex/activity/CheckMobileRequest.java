/*
 * Volley POST request that submits a mobile number for checking. The success and error listeners
 * come from the caller.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class CheckMobileRequest extends StringRequest {
    final SetNewPassWord setNewPassWord;
    final String mobile;

    CheckMobileRequest(final SetNewPassWord setNewPassWord, final String url, final Response.Listener successListener, final Response.ErrorListener errorListener, final String mobile) {
        super(1, url, successListener, errorListener);
        this.setNewPassWord = setNewPassWord;
        this.mobile = mobile;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError
    {
        final Map<String, String> params = new HashMap<String, String>();
        // userId is always sent as the string -1 and does not come from any field. Only mobile
        // varies between requests.
        params.put("userId", "-1");
        params.put("mobile", this.mobile);
        return params;
    }
}
