/*
 * Responds to the index chosen in TimerActivity's restart confirmation. Any index other than 1 is
 * ignored.
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;
import com.yufan.selrirex.R;

/**
 * "重置" (index 1) hands the steps to the service again, so timing starts over from the first
 * step, paused.
 */
final class RestartConfirmListener implements IntCallback {
	final TimerActivity activity;

	RestartConfirmListener(TimerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onIndex(int position) {
		if (position == 1) {
			new TimerStartTask(activity).run();
			// playState "1" is set together with the play icon below, so the button offers to
			// resume.
			activity.playState = "1";
			activity.startButton.setImageResource(R.drawable.timer_play);
		}
	}
}
