/*
 * Handles replies to parameterless POSTs: when the envelope's result is "succ" it passes the data
 * text to the callback with a null object and the stored code; otherwise it calls HttpFail with
 * that code and then toasts the server's resultDesc.
 */
package com.selrirex.net;

import com.selrirex.callback.HttpCallback;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

final class JsonSuccessListener implements Response.Listener {
    final HttpCallback callback;
    final int code;
    JsonSuccessListener(HttpCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }
    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        if (HttpHelper.isSuccess(response)) {
            callback.HttpSucceed(code, HttpHelper.getData(response), null);
        } else {
            callback.HttpFail(code);
            ToastUtil.showToast(HttpHelper.getResultDesc(response));
        }
    }
}
