/*
 * Shared base for plain activities. It provides toast and string helpers, start helpers with slide
 * animations, a back key that finishes with the closing animation, title bar wiring, keyboard
 * hiding on destroy, and Umeng analytics session calls. The title methods look views up by id, so
 * subclasses must call setContentView with a layout containing the title bar before using them.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.selrirex.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

public class BaseAactivity extends Activity {

	public String TAG = "test";

	/**
	 * Both are public and null here. Subclasses such as AddTakeProductAddress assign them in their
	 * own onCreate.
	 */
	public Context context;
	public LoadingDialog loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With the window background set to null, nothing is drawn beneath the content layout.
		getWindow().setBackgroundDrawable(null);
	}

	/**
	 * toast
	 */
	public void Toast_Show(Context c, String show) {
		Toast.makeText(c, show, Toast.LENGTH_SHORT).show();
	}

	public void Toast_ShowByStringId(Context c, int stringId) {
		Toast.makeText(c, getStringById(stringId), Toast.LENGTH_SHORT).show();
	}

	public String getStringById(int stringId) {
		return getResources().getString(stringId);
	}

	/**
	 * Activity进入
	 */
	public void Start_Activity(Context c, Class<?> cls) {
		startActivity(new Intent(c, cls));
		openActivityAnim();
	}

	/**
	 * Activity进入后，销毁当前Activity
	 */
	public void Start_Activity_Finish(Context c, Class<?> cls) {
		// Unlike Start_Activity, no transition override is applied here.
		startActivity(new Intent(c, cls));
		finish();
	}

	/**
	 * 进入动画
	 */
	public void openActivityAnim() {
		overridePendingTransition(R.anim.umeng_fb_slide_in_from_right, R.anim.umeng_fb_slide_out_from_left);
	}

	/**
	 * 退出动画
	 */
	public void closeActivityAnim() {
		overridePendingTransition(R.anim.umeng_fb_slide_in_from_left, R.anim.umeng_fb_slide_out_from_right);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handled on key down only. Returning true stops the system's default back handling from
		// also running.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			closeActivityAnim();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void initBackTitle(int strid) {
		String str = getString(strid);
		initBackTitle(str);
	}

	public void initBackTitle(String title) {
		((TextView) findViewById(R.id.layout_back_title_center)).setText(title);
		// Requires layout_back_title_center and layout_back_title_left in the current layout.
		// Otherwise findViewById returns null and the call on it throws.
		findViewById(R.id.layout_back_title_left).setOnClickListener(new BackFinishListener(BaseAactivity.this));
	}

	public void initTextTitle(int strid) {
		String str = getString(strid);
		// The string is applied through initTextTitle, so it fills the text-title views, not the
		// back-title ones.
		initTextTitle(str);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides any soft keyboard still shown for this window as the activity goes away.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public void initTextTitle(String title) {
		((TextView) findViewById(R.id.layout_text_title_center)).setText(title);
		findViewById(R.id.layout_text_title_left).setOnClickListener(new BaseActivityBackListener(BaseAactivity.this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below so that Umeng can time the span in which this
		// activity is in the foreground.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
