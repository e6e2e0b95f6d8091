/*
 * Login callback for TimerActivity that does nothing when login completes.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

/**
 * Logging in changes nothing on the timer screen; the user taps the button again.
 */
final class TimerLoginListener implements VoidCallback {
	final TimerActivity activity;

	TimerLoginListener(TimerActivity activity) {
		this.activity = activity;
	}

	/**
	 * Calling it any number of times changes nothing.
	 */
	@Override
	public final void onDone() {
	}
}
