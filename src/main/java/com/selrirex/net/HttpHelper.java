/*
 * Builds and queues every request for the API classes and reads their JSON replies. Each send
 * method resolves the endpoint name through UrlsConfig.URL_PUBLIC, creates a POST (Volley method
 * 1) with a success and an error listener that carry the callback and code, and adds it to
 * MyApplication's shared queue. The listeners then use isSuccess, getData, getResultDesc and, for
 * typed calls, parseObject on the reply text.
 */
package com.selrirex.net;

import com.selrirex.activity.MyApplication;
import com.selrirex.utils.UrlsConfig;
import com.selrirex.utils.ToastUtil;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import org.json.JSONObject;

import com.selrirex.callback.HttpCallback;

public final class HttpHelper {
    
    /**
     * Any parse error or missing "result" key is caught and leaves false, so malformed replies
     * count as failures.
     */
    public static boolean isSuccess(String response) {
        boolean success = false;
        try {
            success = new JSONObject(response).getString("result").equals("succ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public static String getResultDesc(String response) {
        String desc = "";
        try {
            // On success this returns early; on any exception the initial desc is returned.
            return new JSONObject(response).getString("resultDesc");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return desc;
    }

    public static String getData(String response) {
        String data = "";
        try {
            // Mirrors getResultDesc for the "data" key.
            return new JSONObject(response).getString("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static void sendPostRequest(String url, final int code, final HttpCallback callback) {
        // No form parameters; success goes to JsonSuccessListener, which passes no parsed object.
        StringRequest request = new StringRequest(1, UrlsConfig.URL_PUBLIC(url), new JsonSuccessListener(callback, code), new ToastErrorListener(callback, code));
        MyApplication.getRequestQueue().add(request);
    }


    public static void sendPostWithParams(String url, final int code, final HttpCallback callback, final Map<String, String> params) {
        // Params become the form body via PostRequest; the callback gets the raw data text only.
        com.selrirex.net.PostRequest request = new com.selrirex.net.PostRequest(UrlsConfig.URL_PUBLIC(url), new JsonSuccessListenerB(callback, code), new ToastErrorListenerC(callback, code), params);
        MyApplication.getRequestQueue().add(request);
    }

    public static <T> void sendPostForObject(String url, final int code, final HttpCallback callback, final Map<String, String> params, final Class<T> clazz) {
        // Typed variant with params: ObjectSuccessListener turns data into clazz and reports
        // HttpFail if that yields null.
        ObjectPostRequest request = new ObjectPostRequest(
                UrlsConfig.URL_PUBLIC(url),
                new ObjectSuccessListener(clazz, callback, code),
                new ObjectErrorListener(callback, code),
                params);
        MyApplication.getRequestQueue().add(request);
    }

    public static <T> void sendRequestForObject(String url, final int code, final HttpCallback callback, final Class<T> clazz) {
        StringRequest request = new StringRequest(1, UrlsConfig.URL_PUBLIC(url), new ObjectSuccessListenerB(clazz, callback, code), new ToastErrorListenerB(callback, code));
        MyApplication.getRequestQueue().add(request);
    }

    public static <T> T parseObject(String dataStr, Class<T> clazz) {
        T dataObj = null;
        try {
            // Any exception from the mapper becomes a toast and a null return, which the object
            // listeners treat as a failed request.
            dataObj = MyApplication.getMapper().readValue(dataStr, clazz);
        } catch (Exception e) {
            ToastUtil.showToast("数据解析出错了，请联系管理员~");
        }
        return dataObj;
    }
}
