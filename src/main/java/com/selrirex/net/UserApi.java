/*
 * Sends user-profile requests and has each reply's data parsed into clazz. Paged calls post page
 * and a fixed pageSize of 10 through sendPostForObject, and some also add friendId; getBlackList
 * and hotSearchPeople post no fields through sendRequestForObject. All calls use code 0, so a
 * callback serving several of them cannot tell replies apart by code.
 */
package com.selrirex.net;

import java.util.HashMap;
import java.util.Map;

import com.selrirex.callback.HttpCallback;

public final class UserApi {

    /**
     * 获取用户信息
     */
    public static <T> void getUserInfo(String friendId, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("friendId", friendId);
        // Only friendId is posted, with no paging.
        HttpHelper.sendPostForObject("getUserInfo.asp", 0, callback, params, clazz);
    }
    
    /**
     * 获取我的菜谱
     */
    public static <T> void getMyMenu(int page, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        // page is stringified, so page 2 posts page="2" with pageSize="10".
        HttpHelper.sendPostForObject("getMyMenu.asp", 0, callback, params, clazz);
    }
    
    /**
     * 获取我的作品
     */
    public static <T> void getMyWorks(int page, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        HttpHelper.sendPostForObject("getMyWorks.asp", 0, callback, params, clazz);
    }
    
    /**
     * 获取我的收藏
     */
    public static <T> void getMyAllCollect(int page, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        // Same fixed pageSize of 10; what the data parses into depends only on the clazz the
        // caller passes.
        HttpHelper.sendPostForObject("getMyAllCollect.asp", 0, callback, params, clazz);
    }
    
    /**
     * 获取关注列表
     */
    public static <T> void getMyAttention(String friendId, int page, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        params.put("friendId", friendId);
        // Paging plus friendId; the three fields go in one HashMap, so their order in the body is
        // not fixed.
        HttpHelper.sendPostForObject("getMyAttention.asp", 0, callback, params, clazz);
    }
    
    /**
     * 获取粉丝列表
     */
    public static <T> void getMyFans(String friendId, int page, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        params.put("friendId", friendId);
        // Same three fields as getMyAttention, sent to getMyFans.asp.
        HttpHelper.sendPostForObject("getMyFans.asp", 0, callback, params, clazz);
    }
    
    /**
     * 获取黑名单
     */
    public static <T> void getBlackList(Class<T> clazz, HttpCallback callback) {
        // No fields are posted; the reply goes through ObjectSuccessListenerB and errors through
        // ToastErrorListenerB.
        HttpHelper.sendRequestForObject("blackList.asp", 0, callback, clazz);
    }
    
    /**
     * 获取我的动态
     */
    public static <T> void getMyDynamic(int page, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        // Unlike getUserDynamic, no friendId is sent.
        HttpHelper.sendPostForObject("getMyDynamic.asp", 0, callback, params, clazz);
    }
    
    /**
     * 获取用户动态
     */
    public static <T> void getUserDynamic(String friendId, int page, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        params.put("friendId", friendId);
        HttpHelper.sendPostForObject("getUserDynamic.asp", 0, callback, params, clazz);
    }
    
    /**
     * 热门搜索-人
     */
    public static <T> void hotSearchPeople(Class<T> clazz, HttpCallback callback) {
        // Parameterless like getBlackList, with data parsed into clazz.
        HttpHelper.sendRequestForObject("hotSearchPeople.asp", 0, callback, clazz);
    }
}
