/*
 * Builds the password-change request for EditPassWord as a form post whose two fields come from
 * the old and new password inputs.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class ChangePasswordRequest extends StringRequest {

    final EditPassWord activity;

    ChangePasswordRequest(EditPassWord activity, String url, Response.Listener success, Response.ErrorListener error) {
        // In Volley, method 1 is POST, so the map returned by getParams is sent as the
        // form-encoded request body.
        super(1, url, success, error);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        // The inputs are read when Volley builds the body, not when the request is constructed, so
        // the text current at send time is what goes out.
        Map<String, String> params = new HashMap<>();
        params.put("passwordold", activity.oldPwdEdit.getText().toString());
        params.put("passwordnew", activity.newPwdEdit.getText().toString());
        return params;
    }
}
