/*
 * Handles a failed menu push by hiding the loading indicator and offering a retry dialog whose
 * callback rebuilds and resends the push data.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

/**
 * Offers a retry dialog when the upload fails.
 */
final class PushErrorListener implements Response.ErrorListener {

    final EditMenu activity;

    PushErrorListener(EditMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.loading.dismiss();
        new HttpRetryDialog(activity.context, new PushRetryCallback(this)).show();
    }
}
