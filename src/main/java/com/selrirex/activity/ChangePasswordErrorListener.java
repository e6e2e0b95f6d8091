package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;
import com.selrirex.volley.Response;

final class ChangePasswordErrorListener implements Response.ErrorListener {

    final EditPassWord activity;

    ChangePasswordErrorListener(EditPassWord activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.loading.dismiss();
        new HttpRetryDialog(activity.context, new ChangePasswordRetryCallback(this)).show();
    }
}
