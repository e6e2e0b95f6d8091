/*
 * Retry action for the registration error dialog. It reaches the SetPassWord screen through the
 * error listener and calls registerUser to send the request again.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class RetryDialogListener implements HttpRetryDialog.RetryListener {
    final RegisterErrorListener errorListener;

    RetryDialogListener(RegisterErrorListener registererrorlistener) {
        errorListener = registererrorlistener;
    }

    @Override
    public final void onRetry() {
        errorListener.setPassWord.registerUser();
    }
}
