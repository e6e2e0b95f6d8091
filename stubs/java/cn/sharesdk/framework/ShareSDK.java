// Stands in for ShareSDK's cn.sharesdk.framework.ShareSDK (share and QQ/Weibo sign-in, outside
// services no registry here serves): hands out one Platform per name; the rest only lets the code run.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<String, Platform>();

    /**
     * Does nothing in this stub; ShareSDK's initSDK sets the SDK up for the given context.
     */
    public static void initSDK(Context context) {
    }

    public static void stopSDK() {
    }

    public static void removeCookieOnAuthorize(boolean remove) {
    }

    public static void setConnTimeout(int timeout) {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }
}
