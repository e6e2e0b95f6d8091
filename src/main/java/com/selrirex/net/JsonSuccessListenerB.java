/*
 * Success listener used for POSTs with form params, with the same flow as JsonSuccessListener: a
 * "succ" result sends the data text and a null object to HttpSucceed, while anything else,
 * including unparseable text, calls HttpFail and toasts resultDesc.
 */
package com.selrirex.net;

import com.selrirex.callback.HttpCallback;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

final class JsonSuccessListenerB implements Response.Listener {
    final HttpCallback callback;
    final int code;
    JsonSuccessListenerB(HttpCallback callback, int code) {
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
