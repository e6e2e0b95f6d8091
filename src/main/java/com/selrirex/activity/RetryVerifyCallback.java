/*
 * Retry action for a failed verification: it calls verifyCode again with the number currently
 * stored on the binding screen.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class RetryVerifyCallback implements HttpRetryDialog.RetryListener {
    final BindingPhoneVerifyErrorListener errorListener;

    RetryVerifyCallback(BindingPhoneVerifyErrorListener bindingPhoneVerifyErrorListener) {
        this.errorListener = bindingPhoneVerifyErrorListener;
    }

    @Override
    public final void onRetry() {
        errorListener.phone.verifyCode(errorListener.phone.phoneNumber);
    }
}
