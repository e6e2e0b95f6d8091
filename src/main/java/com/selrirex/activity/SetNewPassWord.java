/*
 * Resets a password for the phone number passed in the "phoneNumble" extra. On open it starts a
 * one-second Timer running CountdownTask against a counter of 120. The retry text re-sends the SMS
 * code, two eye icons toggle password visibility, and the submit button validates the form before
 * calling verifyPhone. setNewPassword sends the reset request. Each request reports to listener
 * classes built with this activity, which can reach its package-visible fields.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.dialog.LoadingDialog;
import com.selrirex.utils.UrlsConfig;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.Timer;

/**
 * 设置新密码
 *
 */
public class SetNewPassWord extends BaseAactivity implements View.OnClickListener{

	private EditText codeEdit,repeatPasswordEdit;
	EditText passwordEdit;
	private ImageView showPasswordButton,showRepeatPasswordButton;
	Timer timer;
	TextView retryText;
	
	String phoneNumber;
	
	/**
	 * Shared with CountdownHandler. onPause removes all its pending messages and callbacks through
	 * the null token.
	 */
	Handler handler=new CountdownHandler(this);
	
	int countdown=120;
	
	/**
	 * Visibility follows parity: an odd count after the tap shows plain text and an even one hides
	 * it. The repeat field starts at 0, so its first tap makes 1 and shows the text.
	 */
	private int passwordToggleCount=1,repeatToggleCount=0;
	
	/**
	 * Resets the counter to 120 and replaces the timer with a new one, but schedules no task on
	 * it.
	 */
	static void startCountdown(SetNewPassWord activity) {
		activity.countdown = 120;
		activity.timer = new Timer();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setnewpassword);
		context=this;	

		phoneNumber=getIntent().getStringExtra("phoneNumble");
		
		retryText=(TextView)findViewById(R.id.setnewpassword_tv_retry);
		codeEdit=(EditText)findViewById(R.id.setnewpassword_et_code);
		passwordEdit=(EditText)findViewById(R.id.setnewpassword_et_pw);
		repeatPasswordEdit=(EditText)findViewById(R.id.setnewpassword_et_repetitionpw);
		showPasswordButton=(ImageView)findViewById(R.id.setnewpassword_btn_PWShow);
		showRepeatPasswordButton=(ImageView)findViewById(R.id.setnewpassword_btn_repetitionPWShow);
		
		retryText.setOnClickListener(this);
		showPasswordButton.setOnClickListener(this);
		showRepeatPasswordButton.setOnClickListener(this);
		findViewById(R.id.setnewpassword_btn_push).setOnClickListener(this);
		
		loading=new LoadingDialog(context);
		countdown=120;
		timer=new Timer();
		// With delay 0 and period 1000 ms, the first CountdownTask runs at once and then once a
		// second.
		timer.schedule(new CountdownTask(this), 0, 1000);
		
		initBackTitle("设置新密码");
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.setnewpassword_tv_retry:
			//重新获取验证码
			sendSmsCode(phoneNumber);
			break;
		case R.id.setnewpassword_btn_PWShow:
			passwordToggleCount++;
			if(passwordToggleCount%2 !=0){
				showPasswordButton.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwshow));
				passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}else{
				showPasswordButton.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwnoshow));
				// Hiding combines TYPE_CLASS_TEXT with the password variation, while the visible
				// branch sets only the variation flag.
				passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
			}
			
			break;
		case R.id.setnewpassword_btn_repetitionPWShow:
			repeatToggleCount++;
			if(repeatToggleCount%2 !=0){
				showRepeatPasswordButton.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwshow));
				repeatPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}else{
				showRepeatPasswordButton.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwnoshow));
				repeatPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
			}
			
			break;
		case R.id.setnewpassword_btn_push:
			//提交修改新密码请求
			if(codeEdit.getText().toString().length()==0){
				Toast_Show(context, "您这么萌，怎么可以不填验证码。");
				return;
			}
			if(!passwordEdit.getText().toString().equals(repeatPasswordEdit.getText().toString())){
				Toast_Show(context, "两次密码不一致！");
				return;
			}
			if(passwordEdit.getText().toString().length()<6){
				Toast_Show(context, "新密码长度不能小于6位！");
				return;
			}
			// The typed verification code is what goes to verifyPhone as its argument.
			verifyPhone(codeEdit.getText().toString());
			break;
		}
	}
	
	//发送短信验证码
	public final void sendSmsCode(String mobile){
		loading.show();
		Request req=new CheckMobileRequest(this, UrlsConfig.URL_PUBLIC("sms.asp"),new SendCodeResponseListener(this), new SendCodeErrorListener2(this,mobile), mobile);
		// Volley's DefaultRetryPolicy here gives a 20 s first timeout and one retry. Multiplier
		// 1.0 adds the current timeout to itself, so the retry waits 40 s.
		req.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
		MyApplication.getInstance();
		MyApplication.getRequestQueue().add(req);
	}
	
	//匹配手机和验证码
	public final void verifyPhone(String mobile){
		loading.show();
		// No retry policy is set here, so this request keeps its default one.
		Request req=new VerifyCodeRequest(this, UrlsConfig.URL_PUBLIC("verifyPhone.asp"),new CheckMobileResponseListener(this), new CheckMobileErrorListener(this,mobile), mobile);
		MyApplication.getInstance();
		MyApplication.getRequestQueue().add(req);
	}
	
	//重置密码
	public final void setNewPassword(){
		// Unlike the other two sends, this one shows no loading dialog itself.
		Request req=new ResetPasswordRequest(this, UrlsConfig.URL_PUBLIC("setPass.asp"),new VerifyCodeResponseListener(this), new VerifyCodeErrorListener(this));
		MyApplication.getInstance();
		MyApplication.getRequestQueue().add(req);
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
