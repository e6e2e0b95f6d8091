// Stands in for Tencent XG push's com.tencent.android.tpush.XGPushManager (a push service no
// registry here serves): registration succeeds locally; pushes come in as broadcasts to
// XGPushBaseReceiver.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

    /**
     * Registers nothing, so onRegisterResult never runs, unlike XG push.
     */
    public static void registerPush(Context context) {
    }
}
