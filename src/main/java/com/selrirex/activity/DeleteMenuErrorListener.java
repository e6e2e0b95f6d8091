package com.selrirex.activity;

import com.selrirex.utils.ToastUtil;
import com.selrirex.volley.Response;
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
    public final void a() {
        activity.loading.dismiss();
        ToastUtil.showToast(R.string.http_error);
    }
}
