/*
 * Network-failure handler for a SelectData request. It shows an HttpRetryDialog whose
 * SelectDataRetryListener2 calls loadByTag again, and it dismisses no loading dialog.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class SelectDataErrorListener2 implements Response.ErrorListener {
    final SelectData selectData;
    /**
     * The value passed back to loadByTag when the user retries.
     */
    final String argument;

    SelectDataErrorListener2(final SelectData selectData, final String argument) {
        this.selectData = selectData;
        this.argument = argument;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        new HttpRetryDialog(this.selectData.context, new SelectDataRetryListener2(this)).show();
    }
}
