/*
 * Volley error callback for the kitchen-utensil request in the menu editor. It closes the loading
 * dialog and toasts the shared HTTP error text, so no picker opens.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

/**
 * Simple toast error callback for kitchen utility listing.
 */
final class KitchenUtilsErrorListener implements Response.ErrorListener {

    final EditMenu activity;

    KitchenUtilsErrorListener(EditMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.loading.dismiss();
        ToastUtil.showToast(R.string.http_error);
    }
}
