/*
 * Dismiss callback for a FriendNewHome dialog; its empty onDone leaves the home screen as it was.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class FriendNewHomeDismissListener implements VoidCallback {
    private final FriendNewHome home;

    FriendNewHomeDismissListener(FriendNewHome home) {
        this.home = home;
    }

    @Override
    public void onDone() {
    }
}
