/*
 * Network-failure handler for the mobile-check request. It dismisses SetNewPassWord's loading
 * dialog and shows an HttpRetryDialog whose CheckMobileRetryListener runs verifyPhone again.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class CheckMobileErrorListener implements Response.ErrorListener {
    final SetNewPassWord setNewPassWord;
    /**
     * Kept so the retry listener can resend the same number without asking the user again.
     */
    final String mobile;

    CheckMobileErrorListener(final SetNewPassWord setNewPassWord, final String mobile) {
        this.setNewPassWord = setNewPassWord;
        this.mobile = mobile;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.setNewPassWord.loading.dismiss();
        new HttpRetryDialog(this.setNewPassWord.context, new CheckMobileRetryListener(this)).show();
    }
}
