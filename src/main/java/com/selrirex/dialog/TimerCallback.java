package com.selrirex.dialog;

/**
 * Told by TimerStopDialog when the user stops the ringing timer (either button).
 */
public interface TimerCallback {
	void onTimerStop();
}
