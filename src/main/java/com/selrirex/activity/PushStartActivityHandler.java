/*
 * Handler for PushStartActivity that starts autoLogin when a message arrives with arg1 set to 6.
 * Other arg1 values are ignored.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

final class PushStartActivityHandler extends Handler {
	final PushStartActivity pushStartActivity;

	PushStartActivityHandler(PushStartActivity pushStartActivity) {
		this.pushStartActivity = pushStartActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.arg1 == 6) {
			pushStartActivity.autoLogin();
		}
	}
}
