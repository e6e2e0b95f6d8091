/*
 * Splash screen that shows a layout and, after a 1.5 second Timer delay, runs an IpAddressTask.
 * autoLogin reads the login type saved in the "userconfig" preferences. With nothing saved it goes
 * straight to MainActivity; otherwise it queues a LoginRequest with its own response and error
 * listeners. logout clears those preferences, the "loginBean" store and the SinaWeibo and QQ
 * accounts, then returns to MainActivity. userPrefs and userType are set in onCreate, so autoLogin
 * and logout both depend on onCreate having run first.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.selrirex.utils.UrlsConfig;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.Timer;

/**
 * 欢迎页
 */
public class StartActivity extends BaseAactivity {
	/**
	 * Every callback and message queued on this handler is dropped in onPause.
	 */
	Handler handler=new StartHandler(this);
	SharedPreferences userPrefs;
	/**
	 * userType holds the stored "type" value, with the string "null" meaning no login is saved;
	 * password is read only for type "2".
	 */
	String userType,password,userId;

	/**
	 * 清除保存的登录信息并回到首页
	 */
	void logout(){
		ShareSDK.initSDK(this);
		SharedPreferences.Editor editor = userPrefs.edit();
		// Only type "2" logins keep a saved password, so only then is it removed; the stored "id"
		// is left in place.
		if (userPrefs.getString("type", "null").equals("2"))
			editor.remove("password");
		editor.remove("type");
		editor.commit();
		SharedPreferences.Editor loginEditor = getSharedPreferences("loginBean", MODE_PRIVATE).edit();
		loginEditor.clear();
		loginEditor.commit();
		MyApplication.loginBean = null;
		ShareSDK.getPlatform(context, SinaWeibo.NAME).removeAccount();
		ShareSDK.getPlatform(context, QQ.NAME).removeAccount();
		startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A second launcher start while the app already has a task just finishes here, leaving the
		// existing task and skipping a new splash.
		if(!isTaskRoot()){//判断当前activity是不是所在任务栈的根  
	        Intent intent = getIntent();  
	        String action  = intent.getAction();  
	        if(intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {  
	            finish();  
	            return;  
	        }  
		}
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.activity_start);
		context=this;
		if(Build.VERSION.SDK_INT>18){
				Window window=getWindow();
				window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		
		userPrefs=getSharedPreferences("userconfig", MODE_PRIVATE);
		userType=userPrefs.getString("type", "null");
		
		Timer t = new Timer();
		IpAddressTask task = new IpAddressTask(this);
        // The task runs once after 1500 ms, on the Timer's own background thread rather than the
        // UI thread.
        t.schedule(task, 1500);
	}
	public final void autoLogin(){
		if (userType.equals("null")) {
			Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			openActivityAnim();
		} else {
			if(userType.equals("2"))
				password = userPrefs.getString("password", "null");
			userId = userPrefs.getString("id", "null");
			LoginRequest loginRequest = new LoginRequest(this,
					UrlsConfig.URL_PUBLIC("agentLogin.asp"),
					new LoginResponseListener(this),
					new LoginErrorListener(this));
			MyApplication.getRequestQueue().add(loginRequest);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
            /**
             * 这段代码用于退出程序时进行的友盟统计，勿删
             */
			MobclickAgent.onKillProcess(context);
			System.exit(0);
			android.os.Process.killProcess(android.os.Process.myPid());
			return true;
		} else
			return super.onKeyDown(keyCode, event);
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
		handler.removeCallbacksAndMessages(null);
	}
}
