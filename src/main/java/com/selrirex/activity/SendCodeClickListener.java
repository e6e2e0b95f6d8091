/*
 * Click handling for ResetPassWord's send-code button: it checks the length of the phone field and
 * then either shows a toast or passes the text to sendSms.
 */
package com.selrirex.activity;

import android.view.View;

final class SendCodeClickListener implements View.OnClickListener {
	
	final ResetPassWord word;

	SendCodeClickListener(ResetPassWord resetPassWord) {
		this.word = resetPassWord;
	}

	@Override
	public final void onClick(View v) {
		// Only input exactly 11 characters long reaches sendSms; e.g. 10 characters shows the
		// error toast.
		if (word.phoneInput.getText().toString().length() != 11) {
			word.Toast_Show(word.context, "请输入正确的手机号！");
		} else {
			word.sendSms(word.phoneInput.getText().toString());
		}
	}
	
}
