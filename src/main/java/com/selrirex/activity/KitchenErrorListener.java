package com.selrirex.activity;

import com.selrirex.utils.ToastUtil;
import com.selrirex.volley.Response;
import com.yufan.selrirex.R;

/**
 * Simple toast error callback for kitchen utility listing.
 */
final class KitchenErrorListener implements Response.ErrorListener {

    final EditMenu activity;

    KitchenErrorListener(EditMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.loading.dismiss();
        ToastUtil.showToast(R.string.http_error);
    }
}
