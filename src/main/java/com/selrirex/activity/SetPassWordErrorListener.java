package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;
import com.selrirex.volley.Response;

/**
 * Dismisses loading and offers a retry that runs registerUser again.
 */
final class SetPassWordErrorListener implements Response.ErrorListener {
    final SetPassWord setPassWord;

    SetPassWordErrorListener(final SetPassWord setPassWord) {
        this.setPassWord = setPassWord;
    }

    @Override
    public final void a() {
        this.setPassWord.loading.dismiss();
        new HttpRetryDialog(this.setPassWord.context, new SetPassWordRetryListener(this)).show();
    }
}
