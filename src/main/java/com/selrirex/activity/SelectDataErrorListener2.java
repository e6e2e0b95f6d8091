package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;
import com.selrirex.volley.Response;

/**
 * Offers a retry dialog that reloads with the same argument this listener was built with.
 */
final class SelectDataErrorListener2 implements Response.ErrorListener {
    final SelectData selectData;
    final String argument;

    SelectDataErrorListener2(final SelectData selectData, final String argument) {
        this.selectData = selectData;
        this.argument = argument;
    }

    @Override
    public final void a() {
        new HttpRetryDialog(this.selectData.context, new SelectDataRetryListener2(this)).show();
    }
}
