/*
 * Same helper base as BaseAactivity, but built on the support-library FragmentActivity for screens
 * that host fragments. It provides toasts, start helpers with slide animations, a back key that
 * finishes with the closing animation, title bar wiring, keyboard hiding on destroy, and Umeng
 * session calls. The title methods look views up by id, so they work only after setContentView has
 * installed a layout that contains the title bar.
 */
package com.selrirex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.selrirex.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

public class BaseFragmentAactivity extends FragmentActivity {

	public String TAG = "test";

	/**
	 * Public and left null here. Each subclass assigns them before use.
	 */
	public Context context;
	public LoadingDialog loading;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(null);
	}


	/**
	 * toast
	 */
	public void Toast_Show(Context c, String show) {
		Toast.makeText(c, show, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Activity进入
	 */
	public void Start_Activity(Context c, Class<?> cls) {
		startActivity(new Intent(c, cls));
		openActivityAnim();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause so that Umeng can time each foreground session.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}


	/**
	 * Activity进入后，销毁当前Activity
	 */
	public void Start_Activity_Finish(Context c, Class<?> cls) {
		startActivity(new Intent(c, cls));
		// The activity finishes right after starting the next one, with no overridden transition.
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
		// Consumes the back press on key down, so the closing animation replaces the default
		// transition.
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
		// The left view gets a BaseFragmentCloseListener, whereas the text-title variant below
		// uses BaseFragmentExitListener.
		findViewById(R.id.layout_back_title_left).setOnClickListener(new BaseFragmentCloseListener(BaseFragmentAactivity.this));
	}

	public void initTextTitle(int strid) {
		String str = getString(strid);
		// Goes through initTextTitle, so the text-title views receive the text.
		initTextTitle(str);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Dismisses any soft keyboard left over from this window.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public void initTextTitle(String title) {
		((TextView) findViewById(R.id.layout_text_title_center)).setText(title);
		findViewById(R.id.layout_text_title_left).setOnClickListener(new BaseFragmentExitListener(BaseFragmentAactivity.this));
	}

}
