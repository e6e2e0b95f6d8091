/*
 * On a network failure of the send-code request, dismisses the loading dialog and shows a retry
 * dialog. The number is kept here so that RetryDialogCallback can resend the code to the same
 * mobile.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class BindingPhoneSendErrorListener implements Response.ErrorListener {
    final BindingPhone phone;
    final String phoneNumber;

    BindingPhoneSendErrorListener(BindingPhone bindingPhone, String number) {
        this.phone = bindingPhone;
        this.phoneNumber = number;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        phone.loading.dismiss();
        new HttpRetryDialog(phone.context, new RetryDialogCallback(this)).show();
    }
}
