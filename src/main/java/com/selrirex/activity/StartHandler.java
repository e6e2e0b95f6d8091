/*
 * Main-thread handler for the start screen. A message with arg1 6, which IpAddressTask sends after
 * storing the address lookup, triggers autoLogin; other messages are ignored.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

final class StartHandler extends Handler {
    final StartActivity startActivity;

    StartHandler(StartActivity startactivity) {
        startActivity = startactivity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.arg1 == 6) {
            startActivity.autoLogin();
        }
    }
}
