/*
 * Startup step for PushStartActivity: it resolves the server host, keeps the result in
 * MyApplication.IpAddress, then signals the activity's handler.
 */
package com.selrirex.activity;

import android.os.Message;

import com.selrirex.utils.UrlsConfig;

final class StartupTask implements Runnable {
	final PushStartActivity pushStartActivity;

	StartupTask(PushStartActivity pushStartActivity) {
		this.pushStartActivity = pushStartActivity;
	}
	
	@Override
	public final void run() {
		MyApplication.getInstance();
		// The host lookup result is stored first. The arg1 6 message then tells the handler to run
		// autoLogin.
		MyApplication.IpAddress = UrlsConfig.GetInetAddress("www.app.example");
		// obtainMessage binds the message to that handler, so sendToTarget delivers it on the
		// handler's thread.
		Message message = pushStartActivity.handler.obtainMessage();
		message.arg1 = 6;
		message.sendToTarget();
	}
}
