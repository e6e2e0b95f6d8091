/*
 * Maps a menu choice on the FriendNewHome screen to an action: index 1 blocks the user, and every
 * other index, including 0, reports them.
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;

final class FriendNewHomeTabListener implements IntCallback {
    private final FriendNewHome home;

    FriendNewHomeTabListener(FriendNewHome home) {
        this.home = home;
    }

    @Override
    public void onIndex(int index) {
        if (index == 1) {
            home.blockUser();
        } else {
            home.reportUser();
        }
    }
}
