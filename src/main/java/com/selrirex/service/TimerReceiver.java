/*
 * Listens on the android.internet.serviceget action that NewTimerService registers and acts on the
 * "type" extra. Type 2 stops the service the way StopTimerCallback does. Type 3 restarts the
 * countdown with a new timeNum, and any other value, or no extra at all, does nothing.
 */
package com.selrirex.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TimerReceiver extends BroadcastReceiver{
	
	final NewTimerService service ;
	
	TimerReceiver(NewTimerService service){
		this.service = service;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
	      if(intent.getAction().equals("android.internet.serviceget")){
	      	if(intent != null){
	      		switch (intent.getIntExtra("type", 0)) {
					case 2:
						service.releaseWakeLock();
						if(service.timerTask != null){
							service.timerTask.cancel();
		            	}
						service.stopSelf();
						break;
					case 3:
						if(service.timerTask != null){
							service.timerTask.cancel();
		            	}
						// Only the task is cancelled, so the new TickTask goes onto the same
						// Timer; a non-numeric timeNum throws before it is scheduled.
						service.remainingSeconds = Integer.parseInt(intent.getStringExtra("timeNum"));
						service.startTimer();
						break;
					default:
						break;
				}
	      	}
	      }
	}
}
