/*
 * Cancel callback for a FriendNewHome dialog; onDone has an empty body, so cancelling changes no
 * screen state.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class FriendNewHomeCancelListener implements VoidCallback {
    private final FriendNewHome home;

    FriendNewHomeCancelListener(FriendNewHome home) {
        this.home = home;
    }

    @Override
    public void onDone() {
    }
}
