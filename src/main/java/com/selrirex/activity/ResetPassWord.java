/*
 * Collects a phone number and, through sendSms, asks the server to send a verification code to it
 * while a loading dialog is shown. The send button's click listener is built with this activity.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.selrirex.dialog.LoadingDialog;
import com.selrirex.utils.UrlsConfig;
import com.android.volley.DefaultRetryPolicy;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

public class ResetPassWord extends BaseAactivity {
	EditText phoneInput;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resetpassword);  
		context = this; 
		phoneInput = (EditText) findViewById(R.id.resetpassword_et_phone);
		findViewById(R.id.resetpassword_btn_push).setOnClickListener(new SendCodeClickListener(this));
		loading = new LoadingDialog(context);
		initBackTitle("重置密码");
	}
	
	/**
	 * 发送验证码
	 */
	public final void sendSms(final String phoneNum) {
		loading.show();
		com.android.volley.toolbox.StringRequest request = new SendCodeRequest(this,
				UrlsConfig.URL_PUBLIC("sms.asp"),
				new SendCodeSuccessListener(this,phoneNum), new SendCodeErrorListener(this,phoneNum),
				phoneNum);
		// Volley retry policy: the first attempt times out after 20 seconds and there is one
		// retry. The backoff multiplier is 1.0, so the timeout grows by 20 seconds and the retry
		// waits up to 40 seconds.
		request.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, 1.0F));
		MyApplication.getInstance();
		MyApplication.getRequestQueue().add(request);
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
}
