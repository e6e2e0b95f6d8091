/*
 * Error listener for PhoneLogin's login request. It closes the loading dialog and shows the
 * http_error string through the activity's Toast_Show.
 */
package com.selrirex.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yufan.selrirex.R;

/**
 * A failed login only hides the loading dialog and tells of the network error.
 */
final class PhoneLoginErrorListener implements Response.ErrorListener {
    final PhoneLogin phoneLogin;

    PhoneLoginErrorListener(PhoneLogin phoneLogin) {
        this.phoneLogin = phoneLogin;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        phoneLogin.loading.dismiss();
        // The VolleyError is not read, so every failure shows the same message.
        phoneLogin.Toast_Show(phoneLogin.context, phoneLogin.context.getResources().getString(R.string.http_error));
    }
}
