/*
 * Shows the user's taste value with a comma between each group of three digits, and its buttons
 * open three related screens.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yufan.selrirex.R;

public class MyTasteValue extends BaseAactivity implements View.OnClickListener {
	private TextView tasteValueView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mytastevalue);
		getWindow().setBackgroundDrawable(null);
		context = this;
		tasteValueView = (TextView) findViewById(R.id.mytastevalue_tv_tasteValue);
		// 每三位加一个逗号
		String money = MyApplication.getLoginBean().getTasteValue();
		// Groups digits by reversing the string, adding a comma after each full group of three,
		// then reversing back. For example "1234567" reverses to "7654321", becomes "765,432,1"
		// and reads "1,234,567". A null value throws here.
		StringBuilder str2 = new StringBuilder(money).reverse();
		String reserver = str2.toString();
		StringBuilder str = new StringBuilder();
		for (int i = 0; i < reserver.length(); i++) {
			if (i * 3 + 3 > reserver.length()) {
				str.append(reserver.substring(i * 3, reserver.length()));
				break;
			}
			str.append(reserver.substring(i * 3, i * 3 + 3));
			str.append(",");
		}
		// A length that is a multiple of three leaves a trailing comma, for example "654,321,"
		// from "123456", which is removed before the final reverse.
		if (str.toString().endsWith(",")) {
			str.deleteCharAt(str.length() - 1);
		}
		StringBuilder last = new StringBuilder(str.toString()).reverse();
		tasteValueView.setText(last.toString());
		findViewById(R.id.mytastevalue_btn_inviteFriend).setOnClickListener(this);
		findViewById(R.id.mytastevalue_btn_earnTasteValue).setOnClickListener(this);
		findViewById(R.id.mytastevalue_btn_conversionDetails).setOnClickListener(this);
		initBackTitle("我的味值");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.mytastevalue_btn_earnTasteValue:// 赚味值
				startActivity(new Intent(context, EarnTasteValue.class));
				openActivityAnim();
				break;
			case R.id.mytastevalue_btn_inviteFriend:// 邀请好友
				startActivity(new Intent(context, InviteFriend.class));
				openActivityAnim();
				break;
			case R.id.mytastevalue_btn_conversionDetails:// 味值兑换
				startActivity(new Intent(context, ConversionDetails.class));
				openActivityAnim();
				break;
		}
	}
}
