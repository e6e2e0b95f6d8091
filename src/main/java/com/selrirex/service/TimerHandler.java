/*
 * Turns TickTask messages into effects. arg1 0 broadcasts the remaining time as HH:MM:SS with type
 * 0 on com.selrirex.timer.activityget. arg1 1 stops ticking and opens a TimerStopDialog tied to
 * StopTimerCallback.
 */
package com.selrirex.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.selrirex.dialog.TimerStopDialog;

final class TimerHandler extends Handler {
	
	final NewTimerService service;
	
	TimerHandler(NewTimerService service){
		this.service = service;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		  switch (msg.arg1) {
		  case 0:
                // For 3725 seconds: seconds = 5, hours = 3725/60/60 = 1 by integer division,
                // minutes = (3725 - 5 - 3600)/60 = 2, giving "01:02:05".
                service.seconds = service.remainingSeconds % 60;
                service.hours = (int) Math.floor((service.remainingSeconds / 60)/60);
                service.minutes = (service.remainingSeconds - service.seconds- service.hours*60*60)/60;
                Intent intent = new Intent("com.selrirex.timer.activityget");
                intent.putExtra("type", 0);
                String timeStr = "";
                timeStr = NewTimerService.formatTime(service.hours)
	                       + ":"
	                       + NewTimerService.formatTime(service.minutes)
	                       + ":"
	                       + NewTimerService.formatTime(service.seconds);
                intent.putExtra("time", timeStr);
                service.sendBroadcast(intent);
                break;
            case 1:
            	// Cancelling the task stops the ticks that would otherwise keep posting arg1 = 1
            	// every second.
            	if(service.timerTask != null){
            		service.timerTask.cancel();
            	}
            	TimerStopDialog disConnDialog = new TimerStopDialog(service.getApplicationContext(), new StopTimerCallback(this));
				disConnDialog.show();
				break;
            default:
                break;
            }
	}
}
