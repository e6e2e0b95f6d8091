/*
 * Settings hub: initView wires ten menu rows to onClick and writes the app's version name into a
 * label. Most rows open another activity followed by openActivityAnim. The cache row shows a
 * loading dialog and runs CacheClearThread, the version row runs an update check through
 * UmengUpdateAgent, the rate row opens the store page, and exit asks for confirmation first. The
 * handler and update listener are released in onPause.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.selrirex.dialog.HttpRetryDialog2;
import com.selrirex.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.yufan.selrirex.R;

public class SettingActivity extends BaseAactivity implements View.OnClickListener {
	public final static int REMOVE_CACHE = 1;
	SharedPreferences userConfig;
	Handler handler = new CacheClearHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// With the window's default background gone, only what the layout itself draws is visible.
		getWindow().setBackgroundDrawable(null);
		initView();
		
		initBackTitle("系统设置");
	}

	// 初始化视图
	public void initView() {
		context = this;
		findViewById(R.id.setting_push).setOnClickListener(this);
		findViewById(R.id.setting_opinion).setOnClickListener(this);
		findViewById(R.id.setting_address).setOnClickListener(this);
		findViewById(R.id.setting_mysetting).setOnClickListener(this);
		findViewById(R.id.setting_grade).setOnClickListener(this);
		findViewById(R.id.setting_cache).setOnClickListener(this);
		findViewById(R.id.setting_AccountsSafety).setOnClickListener(this);
		findViewById(R.id.setting_versions).setOnClickListener(this);
		findViewById(R.id.setting_btn_exit).setOnClickListener(this);
		findViewById(R.id.setting_recommend).setOnClickListener(this);
		userConfig = getSharedPreferences("userconfig", MODE_PRIVATE);
		// getPackageInfo throws NameNotFoundException for an unknown package, and the catch then
		// leaves the label with its layout text.
		try {
			((TextView) findViewById(R.id.setting_tv_versions)).setText("版本号V"
					+ getPackageManager()
							.getPackageInfo(getPackageName(), 0).versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_mysetting:
			// 我的设置
			Start_Activity(context, MySettingActivity.class);
			openActivityAnim();
			break;
		case R.id.setting_address:
			// 收货地址管理
			Start_Activity(context, TakeProductAddress.class);
			openActivityAnim();
			break;
		case R.id.setting_push:
			// 推送设置
			Start_Activity(context, PushSetting.class);
			openActivityAnim();
			break;
		case R.id.setting_cache:
			// 清除缓存
			if(loading==null){
				loading = new LoadingDialog(context);
			}
			loading.show();
			new CacheClearThread(this).start();
			break;
		case R.id.setting_AccountsSafety:
			Start_Activity(context, AccountsSafety.class);
			openActivityAnim();
			break;
		case R.id.setting_recommend:
			// 推荐应用
			Start_Activity(context, RecommendApp.class);
			openActivityAnim();
			break;
		case R.id.setting_versions:
			// 检查更新
			UmengUpdateAgent.setUpdateListener(new AppUpdateListener(this));
			// Passing false lets the check run over mobile data as well as Wi-Fi.
			UmengUpdateAgent.setUpdateOnlyWifi(false);
			UmengUpdateAgent.update(this);
			break;
		case R.id.setting_opinion:
			// 意见与反馈
			Start_Activity(context, OpinionActivity.class);
			openActivityAnim();
			break;
		case R.id.setting_grade:
			// 评分
			try {
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} catch (Exception e) {
				Toast_Show(context, "评分出错了~");
			}
			break;
		case R.id.setting_btn_exit:
			// 退出
			new HttpRetryDialog2(context, "退出提示", "陛下确定要退出吗？", "不退出", "退出",
					new LogoutConfirmListener(this)).show();
			break;
		}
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
		// Clears the global update listener set on the versions tap, so a check that finishes
		// after pause has no listener holding this activity.
		UmengUpdateAgent.setUpdateListener(null);
	}
}
