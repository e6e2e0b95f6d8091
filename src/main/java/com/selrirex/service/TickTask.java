/*
 * Performs one countdown tick per Timer run and reports it to the service's handler; the wake lock
 * is created and acquired on the first tick only, while it is null.
 */
package com.selrirex.service;

import android.os.Message;
import android.os.PowerManager;

import java.util.TimerTask;

final class TickTask extends TimerTask{
	
	final NewTimerService service;
	
	TickTask(NewTimerService service){
		this.service = service;
	}

	@Override
	public final void run() {
		 if (service.wakeLock == null) {
             PowerManager pm = ((PowerManager) service.getSystemService("power"));
             service.wakeLock = pm
                     .newWakeLock(
                             PowerManager.PARTIAL_WAKE_LOCK
                                     | PowerManager.ON_AFTER_RELEASE, "");
             if (service.wakeLock != null)
                 service.wakeLock.acquire();
         }

         Message msg = service.handler.obtainMessage();
         // The decrement comes before the message is handled, so a start of 2 posts 1, then 0,
         // then arg1 = 1 on the third tick.
         if (service.remainingSeconds <= 0) {
             msg.arg1 = 1;
         } else {
             msg.arg1 = 0;
             service.remainingSeconds -= 1;
         }
         msg.sendToTarget();
	}
}
