/*
 * Runs a step-by-step cooking timer screen. The step list, menu id and menu name come from the
 * launching Intent, TimerService is started, and a loading dialog stays up while TimerStartTask is
 * scheduled two seconds later. Buttons either send broadcasts to the service or open confirm
 * dialogs whose listeners do the exit or reset work. TimerActivityReceiver handles the broadcasts
 * sent back. It is registered in onCreate and unregistered in onDestroy, so the two calls must
 * stay paired.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.bean.menuStep;
import com.selrirex.dialog.HttpRetryDialog2;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.db.TimerMenu;
import com.selrirex.db.TimerStep;
import com.selrirex.service.TimerService;
import com.selrirex.utils.ScreenUtil;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.Timer;

import org.litepal.crud.DataSupport;

/**
 * Cooking timer screen. It drives TimerService through "com.selrirex.timer.serviceget"
 * broadcasts, whose int extra "type" picks the command: 4 is play/pause, 9 is sent before leaving
 * and 10 is next. It listens on "com.selrirex.timer.activityget".
 */
public class TimerActivity extends BaseAactivity implements View.OnClickListener {
	private RelativeLayout circleLayout;
	private LinearLayout layout1;
	private LinearLayout layout2;
	TextView timerAllText, timerOneText, stepContentText, stepText;
	ImageView startButton, restartButton;
	private ImageView removeButton;
	ImageView nextButton, okButton;
	ArrayList<menuStep> stepList;
	String menuId;
	String menuName;

	int step = 0;

	/**
	 * Play state shown on the start button: "1" while the play icon shows, "2" while the pause
	 * icon shows. Only the start button's click changes it.
	 */
	String playState = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timer);
		initView(savedInstanceState);
		registerBoradcastReceiver();
	}

	public void initView(Bundle savedInstanceState) {
		context = this;
		circleLayout = (RelativeLayout) findViewById(R.id.timer_yuan);
		layout1 = (LinearLayout) findViewById(R.id.timer_layout1);
		layout2 = (LinearLayout) findViewById(R.id.timer_layout2);
		timerAllText = (TextView) findViewById(R.id.timer_timer_all);
		timerOneText = (TextView) findViewById(R.id.timer_timer_one);
		startButton = (ImageView) findViewById(R.id.timer_btn_start);
		restartButton = (ImageView) findViewById(R.id.timer_btn_restart);
		removeButton = (ImageView) findViewById(R.id.timer_btn_remove);
		nextButton = (ImageView) findViewById(R.id.timer_btn_next);
		okButton = (ImageView) findViewById(R.id.timer_btn_ok);
		stepContentText = (TextView) findViewById(R.id.timer_step_content);
		stepText = (TextView) findViewById(R.id.timer_tv_step);

		int width = ScreenUtil.getScreenWidth((Activity) context);
		// The timer circle is a square five sevenths of the screen width, with integer division
		// first: a 1080 px screen gives 1080 / 7 = 154, times 5 = 770 px per side.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width / 7 * 5, width / 7 * 5);
		// -1 is RelativeLayout.TRUE, which turns the centering rule on.
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		circleLayout.setLayoutParams(layoutParams);

		stepList = new ArrayList<menuStep>();
		// Replaces the empty list above with the one the caller put under "list". saveDB iterates
		// it, so the extra must be present before saveDB is called.
		stepList = (ArrayList<menuStep>) getIntent().getSerializableExtra("list");
		menuId = getIntent().getStringExtra("menuId");
		menuName = getIntent().getStringExtra("menuName");

		okButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		startButton.setOnClickListener(this);
		removeButton.setOnClickListener(this);
		restartButton.setOnClickListener(this);
		findViewById(R.id.timer_btn_pushwork).setOnClickListener(this);
		findViewById(R.id.timer_btn_close).setOnClickListener(this);

		// Keeps the display awake while this window is visible, so it does not sleep during a
		// countdown.
		TimerActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Intent serviceIntent = new Intent(context, TimerService.class);
		// Starting a service that is already running does not create a second one; Android
		// delivers the new start to the existing instance.
		startService(serviceIntent);

		loading = new LoadingDialog(context);
		loading.show();
		// TimerStartTask runs once, 2000 ms from now, on the Timer's own background thread rather
		// than the UI thread.
		Timer timer = new Timer();
		TimerStartTask timerTask = new TimerStartTask(this);
		timer.schedule(timerTask, 2000);

	}

	public void findDb() {
		TimerMenu timerMenu = (TimerMenu) DataSupport.findAll(TimerMenu.class, true);

	}

	/**
	 * Each TimerStep is saved before it is added to the menu, and the menu is saved last, so every
	 * step already has its own row when the menu's save records the links. The menu starts at step
	 * 0.
	 */
	public void saveDB() {
		TimerMenu timerMenu = new TimerMenu();
		for (int i = 0; i < stepList.size(); i++) {
			TimerStep timerStep = new TimerStep();
			timerStep.setStepPic(stepList.get(i).getStepPic());
			timerStep.setStepState(stepList.get(i).getStepState());
			timerStep.setStepTime(stepList.get(i).getStepTime());
			timerStep.save();
			timerMenu.getMenuStep().add(timerStep);

		}

		timerMenu.setMenuId(menuId);
		timerMenu.setMenuName(menuName);
		timerMenu.setNowStep(0);
		timerMenu.save();

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Type 9 is broadcast before finish, and the transition is set right after finish, which
		// is when Android applies it.
		case R.id.timer_btn_close :

			Intent intentcancel = new Intent("com.selrirex.timer.serviceget");
			intentcancel.putExtra("type", 9);
			sendBroadcast(intentcancel);

			finish();
			closeActivityAnim();

			break;
		case R.id.timer_btn_pushwork :
			// A null user id means nobody is logged in. The login dialog is shown and the method
			// returns without any broadcast, so the timer is not stopped.
			if (MyApplication.getInstance().getLoginBean().getUserID() == null) {

				new LoginDialog(context, new TimerLoginListener(this)).show();
				return;
			} else {
				Intent intentstop = new Intent("com.selrirex.timer.serviceget");
				intentstop.putExtra("type", 9);
				sendBroadcast(intentstop);
				startActivity(new Intent(context, PushWorks.class).putExtra("menuId", menuId));
				finish();
				openActivityAnim();

			}
			break;

		case R.id.timer_btn_start :
			Intent intentstart = new Intent("com.selrirex.timer.serviceget");
			intentstart.putExtra("type", 4);
			sendBroadcast(intentstart);
			// The icon and playState flip locally after the broadcast, not from any reply.
			// Starting at "1", a first tap shows the pause icon and sets "2"; a second tap
			// restores both.
			if (playState.equals("1")) {
				startButton.setImageResource(R.drawable.timer_pause);
				playState = "2";
			} else {
				startButton.setImageResource(R.drawable.timer_play);
				playState = "1";
			}
			break;

		case R.id.timer_btn_next :
			Intent intentnext = new Intent("com.selrirex.timer.serviceget");
			intentnext.putExtra("type", 10);
			sendBroadcast(intentnext);
			break;

		case R.id.timer_btn_remove :

			// This dialog only asks; the leaving work is handed to ExitConfirmListener together
			// with this activity.
			new HttpRetryDialog2(context, "退出提示", "望陛下三思。", "取消", "退出", new ExitConfirmListener(this))
					.show();

			break;

		case R.id.timer_btn_restart :

			new HttpRetryDialog2(context, "退出提示", "望陛下三思。", "取消", "重置", new RestartConfirmListener(this))
					.show();

			break;

		case R.id.timer_btn_ok :

			// Swaps the first panel for the second. INVISIBLE hides the total time but keeps its
			// space in the layout, unlike GONE.
			layout1.setVisibility(View.GONE);
			layout2.setVisibility(View.VISIBLE);
			timerAllText.setVisibility(View.INVISIBLE);

			break;

		}
	}

	public BroadcastReceiver timerReceiver = new TimerActivityReceiver(this);

	public void registerBoradcastReceiver() {

		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("com.selrirex.timer.activityget");
		// 注册广播
		registerReceiver(timerReceiver, myIntentFilter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registerReceiver call made from onCreate, so the receiver does not outlive
		// the activity.
		unregisterReceiver(timerReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the current step and both time texts under "step", "tv_one" and "tv_all" in the
		// Bundle that onCreate receives after recreation.
		outState.putInt("step", step);
		outState.putString("tv_one", timerOneText.getText().toString());
		outState.putString("tv_all", timerAllText.getText().toString());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean d = false;
		// The back press is consumed by returning true and replaced with a confirm dialog, so the
		// activity is not finished directly. Every other key gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			new HttpRetryDialog2(context, "退出提示", "望陛下三思。", "取消", "退出", new BackKeyExitListener(this))
					.show();
			d = true;
		} else {
			d = super.onKeyDown(keyCode, event);
		}
		return d;
	}
}
