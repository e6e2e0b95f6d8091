/*
 * Stops the countdown from the stop dialog's retry action. It broadcasts type 2 on the activity
 * action, releases the wake lock, cancels the tick task and stops the service; onDestroy then
 * cancels the Timer and unregisters the receiver.
 */
package com.selrirex.service;

import android.content.Intent;

import com.selrirex.dialog.HttpRetryDialog;

final class StopTimerCallback implements HttpRetryDialog.RetryListener{
	
	final TimerHandler handler;
	
	StopTimerCallback(TimerHandler handler){
		this.handler = handler;
	}
	
	@Override
	public final void onRetry(){
		Intent intent = new Intent("com.selrirex.timer.activityget");
        intent.putExtra("type", 2);
        handler.service.sendBroadcast(intent);
		handler.service.releaseWakeLock();
		if(handler.service.timerTask != null){
			handler.service.timerTask.cancel();
		}
		handler.service.stopSelf();
	}
}
