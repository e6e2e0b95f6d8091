/*
 * Sends product and order requests. Review, specification and selection calls post fields and
 * return the raw data text; getMyOrderList parses data into clazz; sendPost posts nothing with the
 * caller's code.
 */
package com.selrirex.net;

import java.util.HashMap;
import java.util.Map;

import com.selrirex.callback.HttpCallback;

public final class ProductApi {

    /**
     * 获取商品的评论列表
     */
    public static <T> void getProductReview(String productId, int page, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        // Paged with pageSize 10, yet untyped: the callback gets only the data text, no parsed
        // object.
        HttpHelper.sendPostWithParams("getProductReview.asp", 0, callback, params);
    }

    /**
     * 获取商品的规格
     */
    public static <T> void getProductSpecification(String productId, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        HttpHelper.sendPostWithParams("getProductSpecification.asp", 0, callback, params);
    }

    /**
     * 规格选择
     */
    public static <T> void selectProductSpecification(String productId, String selection, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        params.put("selection", selection);
        // Fixed code 1, unlike the 0 used by the other fixed-code calls here.
        HttpHelper.sendPostWithParams("selectProductSpecification.asp", 1, callback, params);
    }

    /**
     * 获取我的订单
     */
    public static <T> void getMyOrderList(String type, int page, Class<T> clazz, HttpCallback callback){
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        // type, page and pageSize 10 are posted; page 1 goes out as "1".
        HttpHelper.sendPostForObject("getMyOrderList.asp", 0, callback, params, clazz);
    }
    
    /**
     * No fields are posted; the caller's code comes back to the callback unchanged.
     */
    public static <T> void sendPost(int code, HttpCallback callback) {
        HttpHelper.sendPostRequest("post.asp", code, callback);
    }
}
