/*
 * Handles the share menu choice in InviteFriend: only index 1 shares through ShareSDK's Sina Weibo
 * platform with params built by InviteFriend, and other indexes do nothing.
 */
package com.selrirex.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.selrirex.callback.IntCallback;

final class InviteFriendShareListener implements IntCallback {
    private final InviteFriend friend;

    InviteFriendShareListener(InviteFriend friend) {
        this.friend = friend;
    }

    @Override
    public void onIndex(int index) {
        if (index == 1) {
            Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
            // The listener is attached before share is called, so InviteFriend's shareListener is
            // in place to receive this share's outcome.
            sinaWeibo.setPlatformActionListener(friend.shareListener);
            sinaWeibo.share(friend.buildShareParams(SinaWeibo.NAME));
        }
    }
}
