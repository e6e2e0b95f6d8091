/*
 * Sends requests about works: collect, praise and report post their fields with a code chosen by
 * the caller, which the listeners hand back unchanged, while the two list calls post page and a
 * fixed pageSize of 10 and have data parsed into clazz.
 */
package com.selrirex.net;

import java.util.HashMap;
import java.util.Map;

import com.selrirex.callback.HttpCallback;

public final class LabApi {

    /**
     * 收藏作品
     */
    public static <T> void collectLab(int code, String labId, String collectType, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("labId", labId);
        params.put("collectType", collectType);
        // Every action here forwards the caller's code, so replies to different actions through
        // one callback can be told apart by it.
        HttpHelper.sendPostWithParams("collectLab.asp", code, callback, params);
    }

    /**
     * 点赞
     */
    public static <T> void praiseLab(int code, String labId, String labType, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("labId", labId);
        params.put("labType", labType);
        HttpHelper.sendPostWithParams("labPraise.asp", code, callback, params);
    }

    /**
     * 举报
     */
    public static <T> void reportLab(int code, String labId, String reportType, String reportId, String reportContent, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("labId", labId);
        params.put("reportType", reportType);
        params.put("reportId", reportId);
        params.put("reportContent", reportContent);
        // Reports go to informLab.asp, carrying all four fields.
        HttpHelper.sendPostWithParams("informLab.asp", code, callback, params);
    }
    
    /**
     * 获取我的评论列表
     */
    public static <T> void getMyCommentList(int page, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        // page is stringified, so 3 is sent as "3"; both list calls fix code at 0.
        HttpHelper.sendPostForObject("getMYCommentList.asp", 0, callback, params, clazz);
    }
    
    /**
     * 获取我的作品列表
     */
    public static <T> void getMyLabList(int page, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        HttpHelper.sendPostForObject("getMYLabList.asp", 0, callback, params, clazz);
    }

}
