/*
 * Shows a non-cancelable system-alert dialog that vibrates once and replays a sound every 3.5
 * seconds through a Timer until either button is pressed. Both buttons call the RetryListener's
 * onRetry, then dismiss. TimerStopTask runs on the Timer's thread and calls startPlaying, so
 * access to the player is synchronized on the dialog. dismiss cancels the timer before releasing
 * the player.
 */
package com.selrirex.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.yufan.selrirex.R;

import java.util.Timer;

public final class TimerStopDialog extends AlertDialog implements View.OnClickListener {
	private Context context;
	private Window window = null;
	private HttpRetryDialog.RetryListener callback;
	private MediaPlayer player;
	private Timer timer;
	
	public TimerStopDialog(Context context, HttpRetryDialog.RetryListener callback) {
		super(context);
		this.context = context;
		this.callback = callback;
	}

	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_timer_stop_new);
		this.setCancelable(false);
		window = getWindow();
		// TYPE_SYSTEM_ALERT lets the dialog appear above other apps; it requires the
		// SYSTEM_ALERT_WINDOW permission.
		window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		this.findViewById(R.id.dialog_timer_stop_cancel).setOnClickListener(this);
		this.findViewById(R.id.dialog_timer_stop_ok).setOnClickListener(this);
		player = MediaPlayer.create(this.context, R.raw.timer);
		// The pattern waits 0 ms, vibrates 2000 ms, waits 0 ms and vibrates 2000 ms; repeat index
		// -1 plays it once.
		long[] pattern = new long[]{0, 2000, 0, 2000};
		((Vibrator) context.getSystemService("vibrator")).vibrate(pattern, -1);
		timer = new Timer();
		timer.schedule(new TimerStopTask(this), 0, 3500L);
	}

	@Override
	public final void dismiss() {
		// The timer is created in onCreate, so dismiss assumes the dialog has been shown.
		timer.cancel();
		synchronized (this) {
			if (player != null) {
				player.stop();
				player.release();
				player = null;
			}
		}
		super.dismiss();
	}

	@Override
	public final void onClick(View v) {
		switch(v.getId()) {
		case R.id.dialog_timer_stop_cancel:
			this.callback.onRetry();
			this.dismiss();
			break;
		case R.id.dialog_timer_stop_ok:
			this.callback.onRetry();
			this.dismiss();
			break;
		}
	}

	public final void startPlaying() {
		synchronized (this) {
			// The isPlaying check keeps a tick from restarting a sound in progress; after a
			// playback completes, start replays it from the beginning.
			if (player != null && !player.isPlaying()) {
				player.start();
			}
		}
	}
}
