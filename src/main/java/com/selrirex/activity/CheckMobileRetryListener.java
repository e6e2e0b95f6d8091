/*
 * Retry callback for the mobile-check dialog. It calls verifyPhone again with the mobile number
 * stored in the CheckMobileErrorListener that opened the dialog.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class CheckMobileRetryListener implements HttpRetryDialog.RetryListener {
    final CheckMobileErrorListener errorListener;

    CheckMobileRetryListener(final CheckMobileErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public final void onRetry() {
        this.errorListener.setNewPassWord.verifyPhone(this.errorListener.mobile);
    }
}
