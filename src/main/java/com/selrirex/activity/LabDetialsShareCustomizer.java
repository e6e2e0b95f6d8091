/*
 * Adjusts OnekeyShare content per platform: for Sina Weibo only, the text becomes the share's
 * current text followed by shareText, and other platforms keep their params.
 */
package com.selrirex.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

final class LabDetialsShareCustomizer implements ShareContentCustomizeCallback {
    private final LabDetialsNews news;
    private final OnekeyShare share;
    private final String shareText;

    LabDetialsShareCustomizer(LabDetialsNews news, OnekeyShare share, String shareText) {
        this.news = news;
        this.share = share;
        this.shareText = shareText;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        if (platform.getName().equals(SinaWeibo.NAME)) {
            // For example, share text "Nice lab" with shareText " more" gives "Nice lab more"; the
            // original share object is only read, not changed.
            paramsToShare.setText(share.getText() + shareText);
        }
    }
}
