/*
 * On a network failure of code verification, dismisses the loading dialog and shows a retry
 * dialog. Its RetryVerifyCallback verifies again with the phone number stored on the activity.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class BindingPhoneVerifyErrorListener implements Response.ErrorListener {
    final BindingPhone phone;

    BindingPhoneVerifyErrorListener(BindingPhone bindingPhone) {
        this.phone = bindingPhone;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        phone.loading.dismiss();
        new HttpRetryDialog(phone.context, new RetryVerifyCallback(this)).show();
    }
}
