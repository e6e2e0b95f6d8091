package com.selrirex.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 计时界面发来的命令（"type"）：4 开始/暂停，9 退出，10 下一步
 */
final class TimerBroadcastReceiver extends BroadcastReceiver {

	final TimerService service;

	TimerBroadcastReceiver(TimerService service) {
		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		switch (intent.getIntExtra("type", 0)) {
		case 4:
			service.acquireWakeLock();
			service.toggleTimer();
			break;
		case 9:
			if (service.timerTask != null) {
				service.timerTask.cancel();
			}
			service.releaseWakeLock();
			service.stopSelf();
			break;
		case 10:
			service.startIndex += 1;
			service.elapsedSeconds = 0;
			break;
		default:
			break;
		}
	}
}
