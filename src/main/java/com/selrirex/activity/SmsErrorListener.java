/*
 * Error and retry handling for the registration SMS request; the listener is itself the retry
 * target of the dialog it opens.
 */
package com.selrirex.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;

/**
 * On failure offers to send the code to the same number again.
 */
final class SmsErrorListener implements Response.ErrorListener, HttpRetryDialog.RetryListener {
    final RegisterActivity activity;
    /**
     * Kept so a retry sends to the number of the failed request, not to whatever was typed since.
     */
    final String phoneNumber;

    SmsErrorListener(RegisterActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.loading.dismiss();
        new HttpRetryDialog(activity.context, this).show();
    }

    @Override
    public final void onRetry() {
        activity.requestSms(phoneNumber);
    }
}
