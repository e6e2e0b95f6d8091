/*
 * Volley error callback for the category list. It dismisses the loading dialog opened for the
 * request and toasts the shared HTTP error text. Categories already loaded stay as they are.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

/**
 * Simple toast error callback for the category list.
 */
final class ClassifyErrorListener implements Response.ErrorListener {
    final ClassifyActivityOld activity;

    ClassifyErrorListener(ClassifyActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.loading.dismiss();
        ToastUtil.showToast(R.string.http_error);
    }
}
