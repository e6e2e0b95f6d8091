/*
 * Runs a one-second countdown as a service. onStart takes the seconds from the "timeNum" extra and
 * schedules a TickTask on a Timer; each tick decrements remainingSeconds and posts to
 * TimerHandler. TimerHandler broadcasts the formatted time, or at zero opens the stop dialog.
 * TimerReceiver can stop or restart the count while it runs, and releaseWakeLock drops the wake
 * lock TickTask takes on its first tick.
 */
package com.selrirex.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import java.util.Timer;
import java.util.TimerTask;

public class NewTimerService extends Service {
  
	private Timer timer ;
	
	TimerTask timerTask;
    int remainingSeconds;
    int seconds;
    int minutes;
    int hours;

    PowerManager.WakeLock wakeLock;
    Handler handler = new TimerHandler(this);
 
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if(intent != null){
        	// A new start replaces the running countdown, so the old Timer must not keep ticking.
        	if(timer != null){
        		timer.cancel();
        	}
        	timer = new Timer();
        	// Without timeNum the service stops at once and never registers the receiver; a
        	// non-numeric value makes parseInt throw.
        	if(intent != null && intent.getStringExtra("timeNum") != null){
        		remainingSeconds = Integer.parseInt(intent.getStringExtra("timeNum"));
	        }
	        else{
	        	releaseWakeLock();
	    		if(timerTask != null){
	    			timerTask.cancel();
	    		}
	    		stopSelf();
	    		return;
	        }
	        IntentFilter filter = new IntentFilter();
	        filter.addAction("android.internet.serviceget");
	        //注册广播接收
	        registerReceiver(receiver, filter);
	        
	        startTimer();
        }
    }
    
    final void startTimer(){
    	 timerTask = new TickTask(this);
    	 // A zero delay runs the first tick at once, then one every 1000 ms on the Timer's own
    	 // thread.
    	 timer.schedule(timerTask, 0L, 1000L);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWakeLock();
        // timerTask is set only after the receiver is registered.
        if(timerTask != null){
        	timer.cancel();
        	unregisterReceiver(receiver);
        }
    }
    
    final void releaseWakeLock(){
    	if(wakeLock != null){
    		wakeLock.release();
    		wakeLock = null;
    	}
    }
 
    public BroadcastReceiver receiver = new TimerReceiver(this) ;
    
    /**
     * Pads to two digits, so 5 becomes "05"; values of 100 or more keep all their digits.
     */
    static String formatTime(int i) {
        return String.format("%02d", i);
    }
}
