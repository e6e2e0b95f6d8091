/*
 * Success listener behind sendRequestForObject, with the same logic as ObjectSuccessListener: on
 * "succ" the data text is parsed into clazz unless clazz is null, a null parse result turns into
 * HttpFail, and a non-"succ" envelope calls HttpFail then toasts resultDesc.
 */
package com.selrirex.net;

import com.selrirex.callback.HttpCallback;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

final class ObjectSuccessListenerB implements Response.Listener {
    final Class clazz;
    final HttpCallback callback;
    final int code;
    ObjectSuccessListenerB(Class clazz, HttpCallback callback, int code) {
        this.clazz = clazz;
        this.callback = callback;
        this.code = code;
    }
    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        if (HttpHelper.isSuccess(response)) {
            String data = HttpHelper.getData(response);
            if (clazz != null) {
                // 解析失败时按请求失败处理
                Object obj = HttpHelper.parseObject(HttpHelper.getData(response), clazz);
                // A parse failure is reported with the same code as a server-side failure, so the
                // callback cannot tell them apart by code.
                if (obj == null) {
                    callback.HttpFail(code);
                } else {
                    callback.HttpSucceed(code, data, obj);
                }
            } else {
                callback.HttpSucceed(code, data, null);
            }
        } else {
            callback.HttpFail(code);
            ToastUtil.showToast(HttpHelper.getResultDesc(response));
        }
    }
}
