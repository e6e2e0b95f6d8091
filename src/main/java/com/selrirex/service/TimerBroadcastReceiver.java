/*
 * Applies the timer screen's commands to TimerService's shared fields. Every step change resets
 * elapsedSeconds and sends handler message 0, so the screen gets the new values.
 */
package com.selrirex.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrirex.bean.menuStep;

import java.util.ArrayList;

/**
 * 计时界面发来的命令（"type"）：1 交来步骤（"list"）并从第一步重新开始（暂停中），4 开始/暂停，9 退出，10 下一步
 */
final class TimerBroadcastReceiver extends BroadcastReceiver {

	final TimerService service;

	TimerBroadcastReceiver(TimerService service) {
		this.service = service;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onReceive(Context context, Intent intent) {
		switch (intent.getIntExtra("type", 0)) {
		case 1:
			// Toggling when timerState is "2" is how the new list starts paused.
			if (service.timerState.equals("2")) {
				service.toggleTimer();
			}
			// The cast is unchecked, so a wrong element type fails only later, when elements are
			// read.
			service.stepList = (ArrayList<menuStep>) intent.getSerializableExtra("list");
			service.startIndex = 0;
			service.elapsedSeconds = 0;
			service.handler.sendEmptyMessage(0);
			break;
		case 4:
			service.acquireWakeLock();
			service.toggleTimer();
			break;
		case 9:
			// Null-checked because a task may not have been created.
			if (service.timerTask != null) {
				service.timerTask.cancel();
			}
			service.releaseWakeLock();
			service.stopSelf();
			break;
		case 10:
			// The last step has no next one.
			if (service.startIndex + 1 < service.stepList.size()) {
				service.startIndex += 1;
				service.elapsedSeconds = 0;
				service.handler.sendEmptyMessage(0);
			}
			break;
		default:
			break;
		}
	}
}
