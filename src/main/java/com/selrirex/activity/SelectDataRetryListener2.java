/*
 * Retry callback that calls SelectData.loadByTag again with the argument kept by the
 * SelectDataErrorListener2 that opened the dialog.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class SelectDataRetryListener2 implements HttpRetryDialog.RetryListener {
    final SelectDataErrorListener2 errorListener;

    SelectDataRetryListener2(final SelectDataErrorListener2 errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public final void onRetry() {
        this.errorListener.selectData.loadByTag(this.errorListener.argument);
    }
}
