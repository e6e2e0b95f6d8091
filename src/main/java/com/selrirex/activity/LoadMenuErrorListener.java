package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;
import com.selrirex.volley.Response;

/**
 * Triggers retry dialog when menu data loading fails.
 */
final class LoadMenuErrorListener implements Response.ErrorListener {

    final EditMenu activity;

    LoadMenuErrorListener(EditMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.loading.dismiss();
        new HttpRetryDialog(activity.context, new LoadRetryCallback(this)).show();
    }
}
