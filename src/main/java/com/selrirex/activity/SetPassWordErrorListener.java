/*
 * Network-failure handler for SetPassWord's request. It dismisses the loading dialog and shows an
 * HttpRetryDialog whose SetPassWordRetryListener calls registerUser again.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class SetPassWordErrorListener implements Response.ErrorListener {
    final SetPassWord setPassWord;

    SetPassWordErrorListener(final SetPassWord setPassWord) {
        this.setPassWord = setPassWord;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.setPassWord.loading.dismiss();
        new HttpRetryDialog(this.setPassWord.context, new SetPassWordRetryListener(this)).show();
    }
}
