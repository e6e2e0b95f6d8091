/*
 * When the retry dialog's button is pressed, this calls changePassword on the EditPassWord reached
 * through the stored error listener.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class ChangePasswordRetryCallback implements HttpRetryDialog.RetryListener {

    final ChangePasswordErrorListener errorListener;

    ChangePasswordRetryCallback(ChangePasswordErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public final void onRetry() {
        errorListener.activity.changePassword();
    }
}
