/*
 * Runs on a java.util.Timer thread once per period: adds one to elapsedSeconds, then sends handler
 * message 0 to rebroadcast.
 */
package com.selrirex.service;

import java.util.TimerTask;

/**
 * TimerService 的每秒一次：累加内部时间，交给 handler 显示
 */
final class TimerTickTask extends TimerTask {

	final TimerService service;

	TimerTickTask(TimerService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		service.elapsedSeconds += 1;
		service.handler.sendEmptyMessage(0);
	}
}
