/*
 * Error listener for sendPostWithParams requests: a VolleyError of any kind leads to HttpFail with
 * the stored code followed by a fixed failure toast.
 */
package com.selrirex.net;

import com.android.volley.VolleyError;
import com.selrirex.callback.HttpCallback;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

final class ToastErrorListenerC implements Response.ErrorListener {
    final HttpCallback callback;
    final int code;
    ToastErrorListenerC(HttpCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        callback.HttpFail(code);
        ToastUtil.showToast("失败了");
    }
}
