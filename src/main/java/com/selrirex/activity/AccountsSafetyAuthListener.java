/*
 * Relays ShareSDK authorization results to AccountsSafety. On success it records which platform
 * and user id were authorized and posts message 4 to the activity's handler. On error it clears
 * the platform's stored account and posts -1. On cancel it clears the account and only closes the
 * loading dialog, without posting anything.
 */
package com.selrirex.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Reports third-party authorization results to AccountsSafety through its handler, a fresh message each time.
 */
final class AccountsSafetyAuthListener implements PlatformActionListener {
    final AccountsSafety accountsSafety;

    AccountsSafetyAuthListener(AccountsSafety accountsActivity) {
        this.accountsSafety = accountsActivity;
    }

    @Override
    public final void onError(Platform platform, int action, Throwable throwable) {
        platform.removeAccount();
        accountsSafety.handler.sendEmptyMessage(-1);
    }

    @Override
    public final void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // A platform named "SinaWeibo" gives agentType "1"; every other platform gives "0".
        if (platform.getDb().getPlatformNname().equals("SinaWeibo")) {
            accountsSafety.agentType = "1";
        } else {
            accountsSafety.agentType = "0";
        }
        // Both fields are set before the message is sent, so the handler can read them when it
        // handles message 4.
        accountsSafety.placeholderText = platform.getDb().getUserId();
        accountsSafety.handler.sendEmptyMessage(4);
    }

    @Override
    public final void onCancel(Platform platform, int action) {
        platform.removeAccount();
        if (accountsSafety.loading.isShowing()) {
            accountsSafety.loading.dismiss();
        }
    }
}
