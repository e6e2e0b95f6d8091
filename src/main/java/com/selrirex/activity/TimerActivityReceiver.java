/*
 * Receiver for TimerActivity that copies each TimerService update into its text views.
 */
package com.selrirex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows what TimerService reports on "com.selrirex.timer.activityget": the current step ("step"),
 * the time of that step ("one") and the total left ("all").
 */
final class TimerActivityReceiver extends BroadcastReceiver {
	final TimerActivity activity;

	TimerActivityReceiver(TimerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Closes the wait dialog on the first update; later calls find it already closed.
		activity.loading.dismiss();
		// A broadcast without "step" keeps the current step.
		activity.step = intent.getIntExtra("step", activity.step);
		activity.timerOneText.setText(intent.getStringExtra("one"));
		activity.timerAllText.setText(intent.getStringExtra("all"));
		// step is zero-based: step 2 of a 5-step list shows 3/5.
		activity.stepText.setText((activity.step + 1) + "/" + activity.stepList.size());
		// step must be a valid index into stepList, or get throws.
		activity.stepContentText.setText(activity.stepList.get(activity.step).getStepState());
	}
}
