package com.selrirex.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 把 TimerService 的内部时间整形成 "时:分:秒" 广播给计时界面（type 0）
 */
final class TimerServiceHandler extends Handler {

	final TimerService service;

	TimerServiceHandler(TimerService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		service.getOneData();
		Intent intent = new Intent("com.selrirex.timer.activityget");
		intent.putExtra("type", 0);
		intent.putExtra("time", TimerService.format0Right(service.hours, 2) + ":"
				+ TimerService.format0Right(service.minutes, 2) + ":"
				+ TimerService.format0Right(service.seconds, 2));
		service.sendBroadcast(intent);
	}
}
