/*
 * TimerTask run on a Timer thread for TimerActivity.
 */
package com.selrirex.activity;

import android.content.Intent;

import java.util.TimerTask;

/**
 * Hands the recipe's steps to TimerService (type 1 on "com.selrirex.timer.serviceget", the steps
 * under "list") once the service has started; the service then counts from the first step.
 */
final class TimerStartTask extends TimerTask {
	final TimerActivity activity;

	TimerStartTask(TimerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Reset before the broadcast so the screen starts at step 0 until TimerActivityReceiver
		// reports a step.
		activity.step = 0;
		Intent intent = new Intent("com.selrirex.timer.serviceget");
		intent.putExtra("type", 1);
		// stepList travels as an extra, so its elements must survive the broadcast's
		// serialization.
		intent.putExtra("list", activity.stepList);
		activity.sendBroadcast(intent);
	}
}
