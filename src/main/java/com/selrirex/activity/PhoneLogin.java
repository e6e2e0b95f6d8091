/*
 * Signs a user in with a phone number and password. One onClick switch handles every click: it
 * toggles password visibility, opens the register or reset-password screen, or validates both
 * fields and then calls login. login queues a request on the application's shared request queue.
 * initViews must run before any click, so that the views, the loading dialog and the userconfig
 * preferences exist. Resume and pause are reported to the analytics agent.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.selrirex.dialog.LoadingDialog;
import com.selrirex.utils.UrlsConfig;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

public class PhoneLogin extends BaseAactivity implements View.OnClickListener {
	EditText phoneField;
	EditText passwordField;
	private ImageView passwordShowButton;
	private Button loginButton;
	/**
	 * Click counter whose parity sets visibility. An odd count means the password is shown and an
	 * even count means it is masked, so at 0 the password starts masked.
	 */
	private int passwordShowClicks=0;
	SharedPreferences preferences;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phonelogin);
		initViews();
		initBackTitle("手机登录");

	}
	
	
	public void initViews(){
		// context is set first because the loading dialog below is built from it, and onClick and
		// login use it.
		context=this;
		loginButton=(Button) findViewById(R.id.phoneLogin_btn_login);
		phoneField=(EditText) findViewById(R.id.phoneLogin_et_phone);
		passwordField=(EditText) findViewById(R.id.phoneLogin_et_password);
		passwordShowButton=(ImageView) findViewById(R.id.phoneLogin_btn_passwordShow);
		
		loginButton.setOnClickListener(this);
		passwordShowButton.setOnClickListener(this);
		findViewById(R.id.phoneLogin_btn_register).setOnClickListener(this);
		findViewById(R.id.phoneLogin_btn_forgetPassword).setOnClickListener(this);
		
		loading=new LoadingDialog(context);
		preferences=getSharedPreferences("userconfig", Activity.MODE_PRIVATE);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phoneLogin_btn_passwordShow:
			// The first click makes the count 1 (odd), which shows the text with the open-eye
			// icon. The second click makes it 2 (even), which masks the text again.
			passwordShowClicks++;
			if(passwordShowClicks%2!=0){
				passwordShowButton.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.icon_pwshow));
				passwordField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_TEXT_VARIATION_NORMAL);
			}else{
				passwordShowButton.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.icon_pwnoshow));
				passwordField.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			break;
		case R.id.phoneLogin_btn_forgetPassword:
			startActivity(new Intent(context, ResetPassWord.class));
			// finish removes this screen, so pressing back on the reset screen does not return
			// here. The register branch below does the same.
			finish();
			super.openActivityAnim();
			break;
		case R.id.phoneLogin_btn_login:
			// Only lengths are checked here. The phone must be exactly 11 characters, so a
			// 10-digit entry is rejected. A 5-character password fails the next check and a
			// 6-character one passes.
			if(phoneField.getText().toString().length()!=11){
				Toast_Show(context, "请输入正确的手机号~");
			}else if(passwordField.getText().toString().length()<6){
				Toast_Show(context, "密码长度不能小于6");
			}else{
				login();
			}
			break;
		case R.id.phoneLogin_btn_register:
			startActivity(new Intent(context, RegisterActivity.class));
			finish();
			super.openActivityAnim();
			break;

		default:
			break;
		}

	}

	
	public void login() {
		loading.show();
		// method 1 = POST
		PhoneLoginRequest loginRequest=new PhoneLoginRequest(this, 1,UrlsConfig.URL_PUBLIC("agentLogin.asp"),
				new LoginListener(this), new PhoneLoginErrorListener(this));
		// The request runs on the application-wide queue, and its outcome comes back through the
		// two listeners that hold this activity.
		MyApplication.getInstance().getRequestQueue().add(loginRequest);
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with the pause call below so the analytics agent can time this screen's session.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
