/*
 * Choice callback for the dialog shown on back in the timer screen.
 */
package com.selrirex.activity;

import android.content.Intent;

import com.selrirex.callback.IntCallback;

/**
 * Back, then "退出" (index 1), stops the timer service (type 9) and leaves the screen.
 */
final class BackKeyExitListener implements IntCallback {
	final TimerActivity activity;

	BackKeyExitListener(TimerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onIndex(int position) {
		if (position == 1) {
			// Any index other than 1 sends nothing and leaves the screen open. The broadcast goes
			// out before finish and closeActivityAnim.
			Intent intent = new Intent("com.selrirex.timer.serviceget");
			intent.putExtra("type", 9);
			activity.sendBroadcast(intent);
			activity.finish();
			activity.closeActivityAnim();
		}
	}
}
