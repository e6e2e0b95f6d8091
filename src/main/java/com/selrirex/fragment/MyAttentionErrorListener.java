/*
 * Volley error callback for MyAttentionFragment's request. It reads the fragment's page, context,
 * emptyTips and refreshLayout fields directly, so those fields need package access there.
 */
package com.selrirex.fragment;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.yufan.selrirex.R;

/**
 * Network failure: toasts http_error. Only page 1 shows the empty tip and ends the refresh.
 */
final class MyAttentionErrorListener implements Response.ErrorListener {
    MyAttentionErrorListener(MyAttentionFragment f) {
        fragment = f;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.Toast_Show(fragment.context, fragment.context.getResources().getString(R.string.http_error));
        // On later pages the only effect is the toast.
        if (fragment.page == 1) {
            fragment.emptyTips.setVisibility(View.VISIBLE);
            fragment.refreshLayout.refreshFinish(0);
        }
    }

    final MyAttentionFragment fragment;
}
