/*
 * Volley error callback for the follow request queued by PraiseFriendAdapter.attentUser; it
 * dismisses the loading dialog that call opened and shows the http_error toast.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class AttentionErrorListener implements Response.ErrorListener {
    final PraiseFriendAdapter adapter;

    AttentionErrorListener(PraiseFriendAdapter praiseFriendAdapter) {
        this.adapter = praiseFriendAdapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.adapter.loadingDialog.dismiss();
        ToastUtil.showToast( R.string.http_error);
    }
}
