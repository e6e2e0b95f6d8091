/*
 * Choice callback for the exit dialog of the timer screen; it acts the same as the back-key
 * dialog's callback.
 */
package com.selrirex.activity;

import android.content.Intent;

import com.selrirex.callback.IntCallback;

/**
 * "退出" (index 1) stops the timer service (type 9) and leaves the screen.
 */
final class ExitConfirmListener implements IntCallback {
	final TimerActivity activity;

	ExitConfirmListener(TimerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onIndex(int position) {
		// Any other index does nothing. Index 1 sends the broadcast before finish and
		// closeActivityAnim run.
		if (position == 1) {
			Intent intent = new Intent("com.selrirex.timer.serviceget");
			intent.putExtra("type", 9);
			activity.sendBroadcast(intent);
			activity.finish();
			activity.closeActivityAnim();
		}
	}
}
