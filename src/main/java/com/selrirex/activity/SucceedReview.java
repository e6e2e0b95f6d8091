/*
 * Thank-you page shown after a review. The "addScore" extra picks the message: "0" gives plain
 * thanks, and any other value names the reward, so "5" gives the 送您5味值 text. The button is handled
 * by MyOrderClickListener.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.yufan.selrirex.R;

/**
 * 成功评价
 */
public class SucceedReview extends BaseAactivity {
	
	private String addScore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_succeedreview);
		getWindow().setBackgroundDrawable(null);
		context=this;
		addScore =getIntent().getStringExtra("addScore");
		if(addScore.equals("0"))
		((TextView) findViewById(R.id.succeedReview_tv)).setText("感谢您的用心评价~");
		else
			((TextView) findViewById(R.id.succeedReview_tv)).setText("感谢您的用心评价，送您"+addScore+"味值~");
		findViewById(R.id.succeedReview_btn).setOnClickListener(new MyOrderClickListener(this));
		initBackTitle("感谢您的评价~");
	}
}
