/*
 * Handles a failed password-change request on EditPassWord by hiding the loading indicator and
 * then offering a retry dialog that sends the change again through this listener's activity.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class ChangePasswordErrorListener implements Response.ErrorListener {

    final EditPassWord activity;

    ChangePasswordErrorListener(EditPassWord activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.loading.dismiss();
        new HttpRetryDialog(activity.context, new ChangePasswordRetryCallback(this)).show();
    }
}
