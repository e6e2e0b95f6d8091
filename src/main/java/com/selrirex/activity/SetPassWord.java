/*
 * Sets a password after a mobile number step, taking "mobile" and "type" from the launching
 * Intent. Two TextWatchers built with this activity react as either field changes, and two eye
 * icons toggle visibility. The OK button validates both fields, then sends either a registration
 * request (type "1") or a mobile-binding request. Listener objects receive the activity, whose
 * fields mobile, tipsText and the two EditTexts are package-visible.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.dialog.LoadingDialog;
import com.selrirex.utils.UrlsConfig;
import com.android.volley.Request;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

/**
 * 设置密码
 *
 */
public class SetPassWord extends BaseAactivity implements View.OnClickListener{

	EditText passwordEdit,repeatPasswordEdit;
	private ImageView showPasswordButton,showRepeatPasswordButton;
	TextView tipsText;
	/**
	 * An odd count after a tap shows plain text and an even one hides it. The password counter
	 * starts at 1 and the repeat counter at 0.
	 */
	private int passwordToggleCount=1,repeatToggleCount=0;
	
	String mobile;
	/**
	 * The extra must be present, because the OK tap calls type.equals, which throws
	 * NullPointerException when it is missing.
	 */
	private String type;//1注册,其他绑定手机
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setpassword);
		context=this;	

		mobile=getIntent().getStringExtra("mobile");
		type=getIntent().getStringExtra("type");
		passwordEdit=(EditText)findViewById(R.id.setpassword_et_pw);
		repeatPasswordEdit=(EditText)findViewById(R.id.setpassword_et_repetitionpw);
		tipsText=(TextView)findViewById(R.id.setpassword_tv_tips);
		showPasswordButton=(ImageView)findViewById(R.id.setpassword_btn_PWShow);
		showRepeatPasswordButton=(ImageView)findViewById(R.id.setpassword_btn_repetitionPWShow);
	
		loading=new LoadingDialog(context);

		showPasswordButton.setOnClickListener(this);
		showRepeatPasswordButton.setOnClickListener(this);
		findViewById(R.id.setpassword_btn_ok).setOnClickListener(this);
		
		passwordEdit.addTextChangedListener(new PasswordMatchWatcher(this));
		repeatPasswordEdit.addTextChangedListener(new PasswordMatchWatcher2(this));
		
		initBackTitle("设置密码");
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.setpassword_btn_PWShow:
			passwordToggleCount++;
			if(passwordToggleCount%2 !=0){
				showPasswordButton.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwshow));
				passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}else{
				showPasswordButton.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwnoshow));
				passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
			}
			
			break;
		case R.id.setpassword_btn_repetitionPWShow:
			repeatToggleCount++;
			if(repeatToggleCount%2 !=0){
				showRepeatPasswordButton.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwshow));
				repeatPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				
			}else{
				showRepeatPasswordButton.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwnoshow));
				repeatPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
			}

			break;
		case R.id.setpassword_btn_ok:
			// Match is checked before length, so two different 8-character entries report the
			// mismatch, and "abc" typed twice reports the length.
			if(!passwordEdit.getText().toString().equals(repeatPasswordEdit.getText().toString())){
				Toast_Show(context, "两次密码不一致！");
				return;
			}
			if(passwordEdit.getText().toString().length()<6){
				Toast_Show(context, "密码长度不能小于6！");
				return;
			}
			// Only the exact string "1" selects registration. Any other value, including an empty
			// one, sends the binding request.
			if(type.equals("1")){
				//注册接口
				registerUser();
			}else{
				//绑定接口
				loading.show();
				Request req=new SetPassWordRequest(this, UrlsConfig.URL_PUBLIC("bindingMobile.asp"),
						new BindMobileResponseListener(this), new SetPassWordErrorListener(this));
				MyApplication.getInstance();
				MyApplication.getRequestQueue().add(req);
			}
			break;
		}
	}
	
	//注册接口
	public final void registerUser(){
		// Shows the loading dialog, then queues a request to regUser.asp on the app-wide Volley
		// queue. RegisterResponseListener or RegisterErrorListener receives the outcome.
		loading.show();
		Request req=new BindMobileRequest(this, UrlsConfig.URL_PUBLIC("regUser.asp"),
				new RegisterResponseListener(this), new RegisterErrorListener(this));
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
		// Nothing is cancelled on pause here because this activity owns no Handler.
		MobclickAgent.onPause(this);
	}

}
