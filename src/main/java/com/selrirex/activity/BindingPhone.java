/*
 * Binds a phone number in two steps: first an SMS code is sent to the entered number, then the
 * typed code is submitted for verification. Each step shows the loading dialog and adds a Volley
 * request to the shared queue from MyApplication. The results go to listener objects that are
 * handed this activity. The retry text resends the SMS. A Timer with a countdown starting at 120
 * and a handler bound to this activity support the flow, and pending handler work is dropped in
 * onPause.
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

public class BindingPhone extends BaseAactivity implements View.OnClickListener {

	private TextView ignoreButton;
	private EditText phoneEdit;
	private EditText codeEdit;
	TextView retryText;
	/**
	 * initTimer sets this back to 120 each time the timer is restarted.
	 */
	int countdown = 120;
	Timer timer;
	String phoneNumber;
	/**
	 * Built with this activity. onPause clears all of its pending callbacks and messages.
	 */
	Handler handler = new BindingPhoneHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bindingphone);
		getWindow().setBackgroundDrawable(null);
		context = this;
		ignoreButton = (TextView) findViewById(R.id.bindingphone_btn_ignore);
		retryText = (TextView) findViewById(R.id.bindingPhone_tv_retry);
		phoneEdit = (EditText) findViewById(R.id.bindingPhone_et_phone);
		codeEdit = (EditText) findViewById(R.id.bindingPhone_et_code);
		retryText.setOnClickListener(this);
		ignoreButton.setOnClickListener(this);
		findViewById(R.id.bindingphone_btn_back).setOnClickListener(this);
		findViewById(R.id.bindingPhone_btn_next).setOnClickListener(this);
		findViewById(R.id.bindingPhone_btn_code).setOnClickListener(this);
		timer = new Timer();
		loading = new LoadingDialog(context);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bindingphone_btn_back:
				finish();
				closeActivityAnim();
				break;
			case R.id.bindingphone_btn_ignore:
				finish();
				closeActivityAnim();
				break;
			case R.id.bindingPhone_btn_next:
				// Only the length is checked, so any 11 characters pass.
				if (phoneEdit.getText().toString().length() != 11) {
					Toast_Show(context, "请输入正确的手机号码！");
					return;
				}
				sendSms(phoneEdit.getText().toString());
				break;
			case R.id.bindingPhone_tv_retry:
				// Resends to the phoneNumber field rather than reading the edit box. sendSms never
				// assigns that field, because its parameter shadows it.
				sendSms(phoneNumber);
				break;
			case R.id.bindingPhone_btn_code:
				if (codeEdit.getText().toString().equals("")) {
					Toast_Show(context, "您这么萌，怎么可以不填验证码。");
					return;
				}
				verifyCode(codeEdit.getText().toString());
				break;
		}
	}

	public final void sendSms(String phoneNumber) {
		loading.show();
		Request sendRequest = new BindingPhoneSmsRequest(BindingPhone.this, UrlsConfig.URL_PUBLIC("sms.asp"),
				new BindingPhoneSendCodeListener(BindingPhone.this, phoneNumber),
				new BindingPhoneSendErrorListener(BindingPhone.this, phoneNumber), phoneNumber);
		// Sets a 20 000 ms first timeout and one retry. Volley grows the timeout by timeout ×
		// multiplier, so the retry waits up to 40 000 ms.
		sendRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, 1f));
		MyApplication.getRequestQueue().add(sendRequest);
	}

	/**
	 * Starts the countdown again on a fresh timer; a cancelled Timer takes no new tasks.
	 */
	final void initTimer() {
		timer.cancel();
		countdown = 120;
		timer = new Timer();
	}

	public final void verifyCode(String code) {
		loading.show();
		// Unlike sendSms, no retry policy is set here.
		BindPhoneRequest bindRequest = new BindPhoneRequest(BindingPhone.this,
				UrlsConfig.URL_PUBLIC("verifyPhone.asp"),
				new BindingPhoneVerifySuccessListener(BindingPhone.this),
				new BindingPhoneVerifyErrorListener(BindingPhone.this),
				code);
		MyApplication.getRequestQueue().add(bindRequest);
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
		// A null token removes every pending callback and message, so nothing queued on the
		// handler runs while the activity is paused.
		handler.removeCallbacksAndMessages(null);
	}
}
