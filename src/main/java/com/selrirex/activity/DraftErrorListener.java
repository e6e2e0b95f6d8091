/*
 * Handles a failed draft save by hiding the loading indicator and offering a retry dialog that
 * calls pushDraftMenu again.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

/**
 * Shows a retry dialog when a menu save attempt fails.
 */
final class DraftErrorListener implements Response.ErrorListener {

    final EditMenu activity;

    DraftErrorListener(EditMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Any exception thrown while dismissing the indicator or showing the dialog is discarded,
        // so in that case the user sees nothing.
        try {
            activity.loading.dismiss();
            new HttpRetryDialog(activity.context, new DraftRetryCallback(this)).show();
        } catch (Exception e) {
        }
    }
}
