/*
 * Retry action for a failed send-code request: it asks the binding screen to send the SMS again to
 * the number the failed attempt used.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class RetryDialogCallback implements HttpRetryDialog.RetryListener {
    final BindingPhoneSendErrorListener errorListener;

    RetryDialogCallback(BindingPhoneSendErrorListener bindingPhoneSendErrorListener) {
        this.errorListener = bindingPhoneSendErrorListener;
    }

    @Override
    public final void onRetry() {
        errorListener.phone.sendSms(errorListener.phoneNumber);
    }
}
