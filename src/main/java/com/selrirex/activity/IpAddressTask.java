/*
 * Timer task that calls UrlsConfig.GetInetAddress for the service host off the main thread and
 * stores the result in MyApplication.IpAddress. It then sends arg1 6 to StartActivity's handler,
 * which starts autoLogin.
 */
package com.selrirex.activity;

import android.os.Message;

import com.selrirex.utils.UrlsConfig;

import java.util.TimerTask;

final class IpAddressTask extends TimerTask {
    final StartActivity startActivity;

    IpAddressTask(StartActivity startactivity) {
        startActivity = startactivity;
    }

    @Override
    public final void run() {
        MyApplication.IpAddress = UrlsConfig.GetInetAddress("www.service.example");
        Message message = startActivity.handler.obtainMessage();
        message.arg1 = 6;
        message.sendToTarget();
    }
}
