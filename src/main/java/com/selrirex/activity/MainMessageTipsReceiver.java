/*
 * Receives the mainMessageTips broadcast for MainActivity. Type "Dynamic" hides the dynamic badge,
 * and type "Message" refreshes messages via getMessage.
 */
package com.selrirex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class MainMessageTipsReceiver extends BroadcastReceiver {

    final MainActivity activity;

    MainMessageTipsReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.internet.mainMessageTips")
                && intent != null) {
            if (intent.getStringExtra("type").equals("Dynamic")) {
                activity.dynamicBadge.setVisibility(View.INVISIBLE);
            } else if (intent.getStringExtra("type").equals("Message")) {
                // A null user id means nobody is logged in, so no message request is made.
                if (MyApplication.getLoginBean().getUserID() != null) {
                    activity.getMessage();
                }
            }
        }
    }

}
