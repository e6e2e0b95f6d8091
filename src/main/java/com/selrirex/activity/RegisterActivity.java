/*
 * Runs the phone registration screen. The next button checks that the number is 11 characters,
 * then requests an SMS code. The retry text requests a code again for the phone field. The code
 * button sends a non-empty code for verification. Both requests go on the application's shared
 * request queue, each with success and error listeners that hold this activity. A handler bound to
 * the activity has its pending messages dropped on pause.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrirex.dialog.LoadingDialog;
import com.selrirex.utils.UrlsConfig;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.Timer;

public class RegisterActivity extends BaseAactivity implements View.OnClickListener {
	Timer timer;
	int countdown = 120;
	String phone;
	TextView retryView;
	private EditText phoneField;
	private EditText codeField;
	/**
	 * Handler built with this activity; its queued callbacks and messages are cleared in onPause.
	 */
	Handler handler = new RegisterCountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initViews();
		initBackTitle("手机注册");
	}

	public void initViews() {
		context = this;
		retryView = (TextView) findViewById(R.id.register_tv_retry);
		phoneField = (EditText) findViewById(R.id.register_et_phone);
		codeField = (EditText) findViewById(R.id.register_et_code);
		retryView.setOnClickListener(this);
		findViewById(R.id.register_btn_next).setOnClickListener(this);
		findViewById(R.id.register_btn_code).setOnClickListener(this);

		timer = new Timer();
		loading = new LoadingDialog(context);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_btn_next:
			if (phoneField.getText().toString().length() != 11) {
				Toast_Show(context, "请输入正确的手机号码！");
			} else {
				requestSms(phoneField.getText().toString());
			}
			break;
		case R.id.register_tv_retry:
			// Passes the phone field rather than the text box's current contents.
			requestSms(phone);
			break;
		case R.id.register_btn_code:
			// Only an empty code is rejected here; any other text, even a space, goes to
			// verifyPhone.
			if (codeField.getText().toString().equals("")) {
				Toast_Show(context, "您这么萌，怎么可以不填验证码。");
			} else {
				verifyPhone(codeField.getText().toString());
			}
			break;
		}

	}

	public void requestSms(String phoneNumber) {
		loading.show();
		// method 1 = POST
		Request smsRequest = new SmsRequest(this, 1,
				UrlsConfig.URL_PUBLIC("sms.asp"), new SmsListener(this,
						phoneNumber), new SmsErrorListener(this, phoneNumber),
				phoneNumber);
		// The first attempt waits 20 seconds and one retry is allowed. With a multiplier of 1.0,
		// Volley adds the current timeout to itself, so the retry waits 40 seconds.
		smsRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, 1.0f));
		MyApplication.getInstance().getRequestQueue().add(smsRequest);
	}

	public void verifyPhone(String code) {
		loading.show();
		// Unlike the SMS request, this one keeps the request's default retry policy, and the code
		// is handed to the error listener as well.
		VerifyPhoneRequest verifyRequest = new VerifyPhoneRequest(this,
				1, UrlsConfig.URL_PUBLIC("verifyPhone.asp"),
				new VerifyListener(this), new VerifyErrorListener(this, code),

				code);
		MyApplication.getInstance().getRequestQueue().add(verifyRequest);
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
		// Passing null removes every pending callback and message, so nothing queued runs against
		// a paused screen.
		handler.removeCallbacksAndMessages(null);
	}

}
