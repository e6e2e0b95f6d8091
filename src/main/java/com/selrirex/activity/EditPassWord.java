/*
 * Lets the signed-in user change their password: each of the three password fields gets a
 * show/hide toggle, and the submit button checks the input locally before sending a
 * change-password request. The toggle counters are the only state kept between clicks.
 * changePassword shows the loading dialog, then hands the request to the application's shared
 * request queue, with its response and error listeners bound to this activity.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.selrirex.dialog.LoadingDialog;
import com.selrirex.utils.UrlsConfig;
import com.android.volley.DefaultRetryPolicy;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

public class EditPassWord extends BaseAactivity implements View.OnClickListener {

	EditText oldPwdEdit, newPwdEdit;
	private EditText repeatPwdEdit;
	private ImageView oldPwdShowBtn, newPwdShowBtn, repeatPwdShowBtn;
	/**
	 * Each counter is increased before its parity is tested, and an odd value means the text is
	 * visible. With these start values, the first tap on the old or new field's button gives 2 and
	 * masks the text, while the first tap on the repeat field's button gives 1 and shows it.
	 */
	private int oldPwdToggleCount = 1, newPwdToggleCount = 1, repeatPwdToggleCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editpassword);
		// With the window background removed, the layout alone draws the screen.
		getWindow().setBackgroundDrawable(null);
		context = this;
		oldPwdEdit = (EditText) findViewById(R.id.editpassword_et_lodpw);
		newPwdEdit = (EditText) findViewById(R.id.editpassword_et_newpw);
		repeatPwdEdit = (EditText) findViewById(R.id.editpassword_et_newrepetitionpw);
		oldPwdShowBtn = (ImageView) findViewById(R.id.editpassword_btn_oldPWShow);
		newPwdShowBtn = (ImageView) findViewById(R.id.editpassword_btn_newPWShow);
		repeatPwdShowBtn = (ImageView) findViewById(R.id.editpassword_btn_newrepetitionPWShow);
		loading = new LoadingDialog(context);
		oldPwdShowBtn.setOnClickListener(this);
		newPwdShowBtn.setOnClickListener(this);
		repeatPwdShowBtn.setOnClickListener(this);
		findViewById(R.id.editpassword_btn_push).setOnClickListener(this);
		initBackTitle("修改密码");

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.editpassword_btn_oldPWShow:
			oldPwdToggleCount++;
			if (oldPwdToggleCount % 2 != 0) {
				oldPwdShowBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwshow));
				oldPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			} else {
				oldPwdShowBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwnoshow));
				oldPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			break;
		case R.id.editpassword_btn_newPWShow:
			newPwdToggleCount++;
			if (newPwdToggleCount % 2 != 0) {
				newPwdShowBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwshow));
				newPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			} else {
				newPwdShowBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwnoshow));
				newPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			break;
		case R.id.editpassword_btn_newrepetitionPWShow:
			repeatPwdToggleCount++;
			if (repeatPwdToggleCount % 2 != 0) {
				repeatPwdShowBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwshow));
				repeatPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			} else {
				repeatPwdShowBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwnoshow));
				repeatPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			break;
		case R.id.editpassword_btn_push:
			// The checks run in this order and stop at the first failure: old password length,
			// then whether the two new entries match, then new password length. For example, new
			// "abc" with repeat "abcd" reports the mismatch, while two empty new entries pass the
			// match test and fail the length test.
			if (oldPwdEdit.getText().toString().length()<6) {
				Toast_Show(context, "原密码长度不能低于6！");
			} else if (!newPwdEdit.getText().toString().equals(repeatPwdEdit.getText().toString())) {
				Toast_Show(context, "两次密码不一致！");
			} else if (newPwdEdit.getText().toString().length()<6) {
				Toast_Show(context, "新密码长度不能低于6！");
			} else {
				changePassword();
			}
			break;
		default:
			break;
		}
	}

	public final void changePassword() {
		loading.show();
		ChangePasswordRequest strReq = new ChangePasswordRequest(EditPassWord.this, UrlsConfig.URL_PUBLIC("changePass.asp"), new ChangePasswordResponse(this), new ChangePasswordErrorListener(this));
		// 设置超时时间
		strReq.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
		MyApplication.getInstance().getRequestQueue().add(strReq);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the onPause call so the analytics agent can measure the time spent on this
		// screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
