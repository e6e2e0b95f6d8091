/*
 * Handles message 0, sent after each tick or step change: getOneData runs first, then the step
 * index, getAllData and the time fields go out in one broadcast.
 */
package com.selrirex.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 把 TimerService 的当前步骤（"step"）、这一步的时间 "时:分:秒"（"one"）和余下步骤的分钟数（"all"）广播给计时界面
 */
final class TimerServiceHandler extends Handler {

	final TimerService service;

	TimerServiceHandler(TimerService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		service.getOneData();
		// The timer screen must register for this exact action to receive it.
		Intent intent = new Intent("com.selrirex.timer.activityget");
		intent.putExtra("step", service.startIndex);
		intent.putExtra("all", service.getAllData());
		intent.putExtra("one", TimerService.format0Right(service.hours, 2) + ":"
				+ TimerService.format0Right(service.minutes, 2) + ":"
				+ TimerService.format0Right(service.seconds, 2));
		service.sendBroadcast(intent);
	}
}
