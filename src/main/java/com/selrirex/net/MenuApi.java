/*
 * Sends recipe and menu requests. Action calls such as publish, praise, collect and setEatList
 * post form fields and get the raw data text back, with either a caller-chosen code or a fixed
 * one; list, detail and search calls go through sendPostForObject so data is parsed into clazz.
 * Unlike the paged calls in the other API classes, the paged calls here send page without a
 * pageSize field.
 */
package com.selrirex.net;

import java.util.HashMap;
import java.util.Map;

import com.selrirex.callback.HttpCallback;

public final class MenuApi {
    
    /**
     * 发布菜谱
     */
    public static <T> void publishMenu(Map<String, String> params, HttpCallback callback) {
        // The caller's map is posted unchanged as the form body.
        HttpHelper.sendPostWithParams("publishMenu.asp", 0, callback, params);
    }

    /**
     * 点赞菜谱
     */
    public static <T> void praiseMenu(int code, String menuId, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("menuId", menuId);
        // code comes from the caller and reaches HttpSucceed or HttpFail unchanged.
        HttpHelper.sendPostWithParams("praiseMenu.asp", code, callback, params);
    }

    /**
     * 收藏菜谱
     */
    public static <T> void collectMenu(int code, String menuId, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("menuId", menuId);
        HttpHelper.sendPostWithParams("collectMenu.asp", code, callback, params);
    }

    /**
     * 点赞作品
     */
    public static <T> void praiseWorks(String worksId, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("worksId", worksId);
        // Posts worksId to worksPraise.asp with fixed code 1.
        HttpHelper.sendPostWithParams("worksPraise.asp", 1, callback, params);
    }
    
    /**
     * 获取菜单列表名称
     */
    public static <T> void getEatListName(int page, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Only page is sent; page 1 posts page="1" and nothing else.
        HttpHelper.sendPostForObject("getEatListName.asp", 0, callback, params, clazz);
    }
    
    /**
     * 获取菜单列表
     */
    public static <T> void getEatList(int page, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        HttpHelper.sendPostForObject("getEatList.asp", 0, callback, params, clazz);
    }
    
    /**
     * 添加菜谱到菜单
     */
    public static <T> void setEatList(String id, String menuId, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("menuId", menuId);
        // Both ids are posted as plain fields with fixed code 1, so this reply arrives at the
        // callback as code 1.
        HttpHelper.sendPostWithParams("setEatList.asp", 1, callback, params);
    }
    
    /**
     * 获取菜单详情
     */
    public static <T> void getEatListDetails(String id, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // The form holds only id; code 0.
        HttpHelper.sendPostForObject("getEatListDetails.asp", 0, callback, params, clazz);
    }
    
    /**
     * 获取菜单详情菜谱列表
     */
    public static <T> void getEatListDetailsMenuList(int page, String id, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("page", String.valueOf(page));
        // Typed call with code 1, the only typed call in this class that does not use 0.
        HttpHelper.sendPostForObject("getEatListDetailsMenuList.asp", 1, callback, params, clazz);
    }
    
    /**
     * 收藏菜单
     */
    public static <T> void collectEatList(int code, String id, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Posted under the key id, not menuId, with the caller's code.
        HttpHelper.sendPostWithParams("collectEatList.asp", code, callback, params);
    }
    
    /**
     * 点赞菜单
     */
    public static <T> void praiseEatList(int code, String id, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpHelper.sendPostWithParams("praiseEatList.asp", code, callback, params);
    }
    
    /**
     * 热门搜索
     */
    public static <T> void hotSearch(String type, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        // type is posted as given and the reply parsed into clazz.
        HttpHelper.sendPostForObject("hotSearch.asp", 0, callback, params, clazz);
    }
    
    /**
     * 根据关键字查找菜谱
     */
    public static <T> void searchByKeys(int page, String keys, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("keys", keys);
        params.put("page", String.valueOf(page));
        // keys and page are the only fields; for page 2 and keys "egg" the form holds keys=egg and
        // page=2.
        HttpHelper.sendPostForObject("searchByKeys.asp", 0, callback, params, clazz);
    }
    
    /**
     * 根据原料查找菜谱
     */
    public static <T> void searchByMaterial(int page, String keys, Class<T> clazz, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("keys", keys);
        params.put("page", String.valueOf(page));
        // Same two fields as searchByKeys, sent to searchByMaterial.asp instead.
        HttpHelper.sendPostForObject("searchByMaterial.asp", 0, callback, params, clazz);
    }
}
