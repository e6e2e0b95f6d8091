/*
 * Customizes shared content for each platform on the menu details screen. When the target is Sina
 * Weibo, the share text becomes the kit's current text with an extra string appended. Every other
 * platform keeps its parameters unchanged.
 */
package com.selrirex.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

final class EatListDetailsShareCallback implements ShareContentCustomizeCallback {

    /** Activity being held. */
    private final EatListDetails details;

    /** ShareKit being held. */
    private final OnekeyShare shareKit;

    /** The string to add in share text. */
    private final String shareText;

    /** Create a new callback. */
    EatListDetailsShareCallback(final EatListDetails intentActivity,
            final OnekeyShare intentKit,
            final String intentString) {
        details = intentActivity;
        shareKit = intentKit;
        shareText = intentString;
    }

    @Override
    public final void onShare(final Platform platform, final Platform.ShareParams params) {
        // The platform is matched by name, so only Weibo gets the longer text. For example, kit
        // text "A" and shareText " B" give "A B".
        if(platform.getName().equals(SinaWeibo.NAME)) {
            params.setText(shareKit.getText() + shareText);
        }
    }
}
