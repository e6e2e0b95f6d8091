package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;
import com.selrirex.volley.Response;

/**
 * Offers a retry dialog when the upload fails.
 */
final class PushErrorListener implements Response.ErrorListener {

    final EditMenu activity;

    PushErrorListener(EditMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.loading.dismiss();
        new HttpRetryDialog(activity.context, new PushRetryCallback(this)).show();
    }
}
