/*
 * Error and retry handling for the registration code check; the listener is itself the retry
 * target.
 */
package com.selrirex.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;

/**
 * On failure offers to check the same code again.
 */
final class VerifyErrorListener implements Response.ErrorListener, HttpRetryDialog.RetryListener {
    final RegisterActivity activity;
    /**
     * Kept so a retry checks this same code; VerifyPhoneRequest reads the number again from
     * activity.phone.
     */
    final String code;

    VerifyErrorListener(RegisterActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.loading.dismiss();
        new HttpRetryDialog(activity.context, this).show();
    }

    @Override
    public final void onRetry() {
        activity.verifyPhone(code);
    }
}
