// Stands in for Tencent XG push's com.tencent.android.tpush.XGPushConfig (a push service no
// registry here serves): there is no debug output to switch.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    public static void enableDebug(Context context, boolean debug) {
    }
}
