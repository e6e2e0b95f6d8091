/*
 * Handles a failed menu load by hiding the loading indicator and offering a retry dialog whose
 * callback runs getData again.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

/**
 * Triggers retry dialog when menu data loading fails.
 */
final class LoadMenuErrorListener implements Response.ErrorListener {

    final EditMenu activity;

    LoadMenuErrorListener(EditMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.loading.dismiss();
        new HttpRetryDialog(activity.context, new LoadRetryCallback(this)).show();
    }
}
