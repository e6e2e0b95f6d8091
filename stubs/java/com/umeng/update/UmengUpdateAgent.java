// Stands in for Umeng update's com.umeng.update.UmengUpdateAgent (an outside self-update service
// no registry here serves): every check answers "no update" (status 1) to the listener set.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void update(Context context) {
        if (listener != null) {
            // Answers at once, before update returns. Umeng's check answers later.
            listener.onUpdateReturned(1, null);
        }
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
