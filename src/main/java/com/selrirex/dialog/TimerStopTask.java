/*
 * A Timer task that, on each tick and on the Timer's background thread, asks the dialog to start
 * its sound if it is idle.
 */
package com.selrirex.dialog;

import java.util.TimerTask;

final class TimerStopTask extends TimerTask {
	final TimerStopDialog dialog;

	TimerStopTask(TimerStopDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public final void run() {
		this.dialog.startPlaying();
	}
}
