/*
 * Retry hook for an HttpRetryDialog on the FriendNewHome screen: each retry calls loadUserInfo
 * again to reload the user's information.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class FriendNewHomeRefreshListener implements HttpRetryDialog.RetryListener {
    private final FriendNewHome home;

    FriendNewHomeRefreshListener(FriendNewHome home) {
        this.home = home;
    }

    @Override
    public void onRetry() {
        home.loadUserInfo();
    }
}
