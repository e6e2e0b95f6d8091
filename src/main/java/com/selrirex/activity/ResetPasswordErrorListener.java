/*
 * Network-failure handler for the agent login that follows a code check. It shows the http_error
 * toast and dismisses the loading dialog, and offers no retry dialog.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class ResetPasswordErrorListener implements Response.ErrorListener {
    final SetNewPassWord setNewPassWord;

    ResetPasswordErrorListener(final SetNewPassWord setNewPassWord) {
        this.setNewPassWord = setNewPassWord;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ToastUtil.showToast(R.string.http_error);
        this.setNewPassWord.loading.dismiss();
    }
}
