/*
 * Main-thread handler of the friend home screen. HomeImageLoadListener posts to it after storing
 * both bitmaps.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the loaded avatar bitmaps in the collect tab's header, after the tab has been added.
 */
final class HomeHandler extends Handler {

    final FriendHome home;

    HomeHandler(FriendHome home) {
        this.home = home;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // When collectFragment is still null, the message has no effect.
        if (home.collectFragment != null) {
            home.collectFragment.setFuzzyImage(home.iconBitmap, home.backgroundBitmap);
        }
    }
}
