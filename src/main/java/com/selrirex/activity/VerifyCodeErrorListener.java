/*
 * Network-failure handler used with a SetNewPassWord request. It dismisses the loading dialog and
 * shows an HttpRetryDialog whose VerifyCodeRetryListener calls setNewPassword again.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class VerifyCodeErrorListener implements Response.ErrorListener {
    final SetNewPassWord setNewPassWord;

    VerifyCodeErrorListener(final SetNewPassWord setNewPassWord) {
        this.setNewPassWord = setNewPassWord;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.setNewPassWord.loading.dismiss();
        new HttpRetryDialog(this.setNewPassWord.context, new VerifyCodeRetryListener(this)).show();
    }
}
