/*
 * Requests the home page as a POST with no parameters, with the reply's data field parsed into
 * clazz by HttpHelper.
 */
package com.selrirex.net;

import com.selrirex.callback.HttpCallback;

public final class HomePageApi {
    
    /**
     * 首页
     */
    public static <T> void getHomePage(Class<T> clazz, HttpCallback callback) {
        HttpHelper.sendRequestForObject("homePage.asp", 0, callback, clazz);
    }
}
