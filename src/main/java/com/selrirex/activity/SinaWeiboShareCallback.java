/*
 * Customises share content per platform. Only for SinaWeibo is the text replaced with the
 * OnekeyShare's own text plus the extra text appended; other platforms keep their params.
 */
package com.selrirex.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

final class SinaWeiboShareCallback implements ShareContentCustomizeCallback {

    final LuckyDrawDetails details;

    final OnekeyShare share;

    final String text;

    SinaWeiboShareCallback(LuckyDrawDetails details, OnekeyShare share,
                           String text) {
        this.details = details;
        this.share = share;
        this.text = text;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        if (platform.getName().equals(SinaWeibo.NAME)) {
            // With share text "A" and extra text "B", the post reads "AB"; no separator is added.
            paramsToShare.setText(share.getText() + text);
        }
    }

}
