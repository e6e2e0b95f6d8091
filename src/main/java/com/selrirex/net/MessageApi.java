/*
 * Sends message and chat requests: the unread query and the shield and delete actions return the
 * raw data text, the notification and chat lists are parsed into clazz, and shield and delete
 * forward the caller's code.
 */
package com.selrirex.net;

import java.util.HashMap;
import java.util.Map;

import com.selrirex.callback.HttpCallback;

public final class MessageApi {

    /**
     * 获取未读消息数量
     */
    public static void getMessageNum(HttpCallback callback) {
        // No parameters; the callback receives the raw data text.
        HttpHelper.sendPostRequest("getMessageNum.asp", 0, callback);
    }

    /**
     * 获取通知
     */
    public static <T> void getMessageNotification(int page, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        HttpHelper.sendPostForObject("getMessageNotification.asp", 0, callback, params, clazz);
    }

    /**
     * 获取聊天列表
     */
    public static <T> void getMessageList(Class<T> clazz, HttpCallback callback) {
        // Typed but without parameters, sent to getMessagelist.asp.
        HttpHelper.sendRequestForObject("getMessagelist.asp", 0, callback, clazz);
    }

    /**
     * 拉黑用户
     */
    public static void shieldUser(int code, String shieldId, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        // The form key is lower-case shieldid while the argument is shieldId.
        params.put("shieldid", shieldId);
        HttpHelper.sendPostWithParams("shieldUser.asp", code, callback, params);
    }
    
    /**
     * 删除聊天
     */
    public static void deleteTalk(int code, String targetId, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("targetId", targetId);
        // Posts to delTalk.asp under the key targetId.
        HttpHelper.sendPostWithParams("delTalk.asp", code, callback, params);
    }
}
