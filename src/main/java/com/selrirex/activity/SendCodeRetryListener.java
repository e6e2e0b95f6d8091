/*
 * Retry callback that calls SetNewPassWord.sendSmsCode again with the mobile number kept by
 * SendCodeErrorListener2.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class SendCodeRetryListener implements HttpRetryDialog.RetryListener {
    final SendCodeErrorListener2 errorListener;

    SendCodeRetryListener(final SendCodeErrorListener2 errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public final void onRetry() {
        this.errorListener.setNewPassWord.sendSmsCode(this.errorListener.mobile);
    }
}
