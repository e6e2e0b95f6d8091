/*
 * Service with no binding that counts seconds on a java.util.Timer and holds the steps whose times
 * are summed. toggleTimer alternates between state "1" (stopped) and "2" (running), and each start
 * schedules a new tick task every 1000 ms. onCreate builds the list, timer and recorder and
 * registers the receiver; onDestroy undoes this. getOneData splits elapsedSeconds into hours,
 * minutes and seconds, and format0Right zero-pads them. The wake lock methods keep the CPU
 * running.
 */
package com.selrirex.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.selrirex.bean.menuStep;
import com.selrirex.utils.StepRecorder;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 【计时器】
 */
public class TimerService extends Service {
	/**
	 * Each step time is parsed with Integer.parseInt in getAllData, so a non-numeric value throws
	 * NumberFormatException.
	 */
	ArrayList<menuStep> stepList;
	/**
	 * 计时器
	 */
	private Timer timer;

	/**
	 * 计时任务 必须要新生成一个。不可以反复使用
	 */
	TimerTask timerTask;

	/**
	 * 步骤列表中的开始位置
	 */
	int startIndex = 0;

	/**
	 * 当前的计时器状态 1:停止中 2：动作中
	 */
	String timerState = "1";

	/**
	 * 数据接收
	 */
	public BroadcastReceiver timerReceiver = new TimerBroadcastReceiver(this);

	String pendingData = null;

	String currentData = null;

	/**
	 * 计时器的内部时间（秒）
	 */
	int elapsedSeconds = 0;


	/**
	 * 唤醒锁
	 */
	private PowerManager.WakeLock wakeLock;

	/**
	 * 计时的时间（时、分、秒）
	 */
	int hours, minutes, seconds;

	StepRecorder stepRecorder;

	Handler handler = new TimerServiceHandler(this);

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		stepList = new ArrayList<menuStep>();
		timer = new Timer();
		// Built on the application context, so the recorder does not hold on to the service.
		stepRecorder = new StepRecorder(getApplicationContext());
		//注册
		registerBoradcastReceiver();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate. Cancelling the Timer ends its thread, and it
		// cannot be scheduled again.
		unregisterReceiver(timerReceiver);
		timer.cancel();
		if (stepRecorder != null) {
			stepRecorder.release();
		}

		Log.d("test", "定时器停止了");
	}

	/**
	 * 实现计时和动作切换<br/>
	 * 今后如果想改变时间的刷新频率，只需要改变此处的schedule函数的第3个参数即可
	 */
	final void toggleTimer() {
		// 如果计时器是停止状态
		if (timerState.equals("1")) {
			// 开始计时
			timerTask = new TimerTickTask(this);
			// 每一秒显示一次
			timer.schedule(timerTask, 0, 1000);
			// Any state other than "1" or "2" makes toggleTimer do nothing.
			timerState = "2";

			// 如果计时器是计时状态，停止计时
		} else if (timerState.equals("2")) {
			// Only the task is cancelled, and the Timer stays usable. The next start schedules a
			// new TimerTickTask, because a cancelled TimerTask cannot be scheduled again.
			timerTask.cancel();
			timerState = "1";
		}
	}

	/**
	 * 注册广播
	 */
	public void registerBoradcastReceiver() {
		// 创建IntentFilter
		IntentFilter myIntentFilter = new IntentFilter();
		// 添加一个filter
		myIntentFilter.addAction("com.selrirex.timer.serviceget");
		// 给BroadcastReceiver添加filter
		registerReceiver(timerReceiver, myIntentFilter);
	}

	/**
	 * 数据整形
	 */
	public void getOneData() {
		// 秒单位的数据
		seconds = elapsedSeconds % 60;
		// 分钟单位的数据
		minutes = ((elapsedSeconds - seconds) / 60) % 60;
		// 小时的单位
		hours = ((elapsedSeconds - seconds) / 60 - minutes) / 60;
	}

	/**
	 * 按位 补0函数
	 * 
	 * @param value
	 *            处理的对象（数字）
	 * @param i
	 *            想要补整形后的数据的位数
	 * @return
	 */
	public static String format0Right(int value, int i) {
		// The width is clamped to at least 1, so the format string is always valid:
		// format0Right(7, 2) gives "07", and wider values are not cut, so 123 with width 2 gives
		// "123".
		if (i < 1) {
			i = 1;
		}
		String format = "%0" + i + "d";
		return String.format(format, value);
	}

	/**
	 * 获取全部的数据
	 * 
	 * @return
	 */
	public String getAllData() {
		int allData = 0;

		// 累加每个步骤的时间
		for (int i = startIndex; i < stepList.size(); i++) {
			// With step times 90 and 45 from startIndex 0, the sum is 135, and the integer
			// division below gives 2 minutes. An empty range gives "0".
			allData = allData + Integer.parseInt(stepList.get(i).getStepTime());

		}

		// 时间转成分钟单位
		allData = allData / 60;

		return new StringBuilder(String.valueOf(allData)).toString();

	}

	/**
	 * 获取唤醒锁<br/>
	 * 锁定CPU，不允许待机
	 */
	final void acquireWakeLock() {
		// The lock is created only once, so repeated calls while it is held do nothing.
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) this
					.getSystemService(Context.POWER_SERVICE);
			// A partial lock keeps the CPU on while the screen may turn off.
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK
					| PowerManager.ON_AFTER_RELEASE, "");
			if (wakeLock != null) {
				wakeLock.acquire();
			}
		}
	}

	/**
	 * 释放唤醒锁
	 */
	final void releaseWakeLock() {
		if (wakeLock != null) {
			wakeLock.release();
			// Reset so the next acquireWakeLock creates and acquires a new lock.
			wakeLock = null;
		}
	}

}
