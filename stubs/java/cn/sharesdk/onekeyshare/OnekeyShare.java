// Stands in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare (the one-tap share kit, an outside
// service no registry here serves): show() builds the share for Sina Weibo, the platform the
// app's customizers adjust, and hands it to the customize callback; the outside service that would
// post it is left out, and the code sets no listener on the kit.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

public class OnekeyShare {

    private String text;
    private String title;
    private String titleUrl;
    private String url;
    private String imageUrl;
    private ShareContentCustomizeCallback callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setDialogMode() {
    }

    public void setNotification(int icon, String title) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform platform = ShareSDK.getPlatform(context, SinaWeibo.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(text);
        params.setTitle(title);
        params.setTitleUrl(titleUrl);
        params.setUrl(url);
        params.setImageUrl(imageUrl);
        if (callback != null) {
            callback.onShare(platform, params);
        }
    }
}
