/*
 * Retry callback for VerifyCodeErrorListener's dialog. It calls SetNewPassWord.setNewPassword
 * again to repeat that step.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class VerifyCodeRetryListener implements HttpRetryDialog.RetryListener {
    final VerifyCodeErrorListener errorListener;

    VerifyCodeRetryListener(final VerifyCodeErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public final void onRetry() {
        this.errorListener.setNewPassWord.setNewPassword();
    }
}
