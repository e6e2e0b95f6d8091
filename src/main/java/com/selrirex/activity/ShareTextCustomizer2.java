/*
 * Adjusts share content per platform for a WorksDetails share. Only for Sina Weibo is the stored
 * text appended after the OnekeyShare's own text, so share text X and suffix Y give XY. Other
 * platforms keep their parameters unchanged.
 */
package com.selrirex.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

final class ShareTextCustomizer2 implements ShareContentCustomizeCallback {

    final WorksDetails details;

    final OnekeyShare share;

    final String text;

    ShareTextCustomizer2(WorksDetails details, OnekeyShare share, String text) {
        this.details = details;
        this.share = share;
        this.text = text;
    }

    @Override
    public final void onShare(Platform platform, Platform.ShareParams shareParams) {
        if (platform.getName().equals(SinaWeibo.NAME)) {
            shareParams.setText(share.getText() + text);
        }
    }

}
