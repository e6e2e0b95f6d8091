/*
 * Handles a failed delete request by hiding the loading indicator and showing the generic HTTP
 * error toast. Unlike the other error listeners here, it offers no retry.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

/**
 * Volley error callback for the delete request
 */
final class DeleteMenuErrorListener implements Response.ErrorListener {

    final EditMenu activity;

    DeleteMenuErrorListener(EditMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.loading.dismiss();
        ToastUtil.showToast(R.string.http_error);
    }
}
