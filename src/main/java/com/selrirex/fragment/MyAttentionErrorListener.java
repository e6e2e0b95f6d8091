package com.selrirex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.yufan.selrirex.R;

/**
 * Network failure: toasts http_error and shows the empty tip on any page. Only page 1 ends the
 * refresh.
 */
final class MyAttentionErrorListener implements Response.ErrorListener {
    MyAttentionErrorListener(MyAttentionFragment f) {
        fragment = f;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.Toast_Show(fragment.context, fragment.context.getResources().getString(R.string.http_error));
        fragment.emptyTips.setVisibility(0);
        if (fragment.page == 1)
            fragment.refreshLayout.refreshFinish(0);
    }

    final MyAttentionFragment fragment;
}
