/*
 * Network-failure handler for the SMS-code request. It dismisses the loading dialog and shows an
 * HttpRetryDialog whose SendCodeRetryListener calls sendSmsCode again.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class SendCodeErrorListener2 implements Response.ErrorListener {
    final SetNewPassWord setNewPassWord;
    /**
     * Kept so the retry resends the code to the same number.
     */
    final String mobile;

    SendCodeErrorListener2(final SetNewPassWord setNewPassWord, final String mobile) {
        this.setNewPassWord = setNewPassWord;
        this.mobile = mobile;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.setNewPassWord.loading.dismiss();
        new HttpRetryDialog(this.setNewPassWord.context, new SendCodeRetryListener(this)).show();
    }
}
