/*
 * Retry callback that calls SetPassWord.registerUser again. It needs no stored values because
 * registerUser takes no arguments.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class SetPassWordRetryListener implements HttpRetryDialog.RetryListener {
    final SetPassWordErrorListener errorListener;
    SetPassWordRetryListener(final SetPassWordErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public final void onRetry() {
        this.errorListener.setPassWord.registerUser();
    }
}
