/*
 * When a request fails, shows a retry dialog on the letter screen whose retry calls loadTalks
 * again through RetryDialogCallback2; no other state is reset.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class RetryDialogErrorListener implements Response.ErrorListener {

    final LeteerActivity activity;

    RetryDialogErrorListener(LeteerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        new HttpRetryDialog(activity.context,
                new RetryDialogCallback2(this)).show();
    }

}
