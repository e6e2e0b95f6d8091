/*
 * Sends activity requests: each static method either passes the caller's map or builds a
 * string-to-string form map, then hands it with an endpoint name and a request code to HttpHelper,
 * which queues a POST and later reports to the callback with that same code.
 */
package com.selrirex.net;

import java.util.HashMap;
import java.util.Map;

import com.selrirex.callback.HttpCallback;

public final class ActivityApi {
    
    /**
     * 发起活动
     */
    public static <T> void createActivity(Map<String, String> params, HttpCallback callback) {
        // The caller's map is posted unchanged as the form body.
        HttpHelper.sendPostWithParams("creatActivity.asp", 0, callback, params);
    }
    
    /**
     * 参加活动
     */
    public static <T> void joinActivity(Map<String, String> params, HttpCallback callback) {
        HttpHelper.sendPostWithParams("joinActivity.asp", 0, callback, params);
    }
    
    /**
     * 点赞活动
     */
    public static <T> void praiseActivity(String activityId, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("activityId", activityId);
        // Fixed code 1 here, not 0 as in create and join; the listeners echo it back to the
        // callback.
        HttpHelper.sendPostWithParams("praiseActivity.asp", 1, callback, params);
    }
    
    /**
     * 获取活动下的作品列表
     */
    public static <T> void getLabList(String activityId, int page, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        HttpHelper.sendPostForObject("getLabList.asp", 0, callback, params, clazz);
    }
    
    /**
     * 获取活动下的图集列表
     */
    public static <T> void getActivityPicList(String activityId, int page, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("page", String.valueOf(page));
        // Page size is 15 here versus 10 in getLabList; page is sent as text, so page 2 goes out
        // as "2".
        params.put("pageSize", "15");
        HttpHelper.sendPostForObject("getActivityPicList.asp", 0, callback, params, clazz);
    }
}
