/*
 * Lets the user pick which of three rooms to post a topic in. Each of the three square image tabs
 * opens PushLab with a labType extra of "1", "2" or "99". This selector then finishes itself and
 * plays the transition from openActivityAnim, so going back from PushLab does not return here.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrirex.utils.ScreenUtil;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

public class PushSelectLab extends BaseAactivity implements View.OnClickListener{
	private ImageView tab1,tab2,tab3;
	private int screenWidth,screenHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pushselectlab);
		initView();
		initBackTitle("选择发布话题的房间");
	}

	public void initView() {
		context = PushSelectLab.this;
		tab1 = (ImageView)findViewById(R.id.pushselect_tab1);
		tab2 = (ImageView)findViewById(R.id.pushselect_tab2);
		tab3 = (ImageView)findViewById(R.id.pushselect_tab3);
		tab1.setOnClickListener(PushSelectLab.this);
		tab2.setOnClickListener(PushSelectLab.this);
		tab3.setOnClickListener(PushSelectLab.this);
		screenWidth = ScreenUtil.getScreenWidth(PushSelectLab.this);
		screenHeight = ScreenUtil.getScreenHeight(PushSelectLab.this);
		// One params object, a quarter of the screen width on both sides, is shared by all three
		// tabs; a 720 px wide screen gives 180 × 180 px squares.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth/4,screenWidth/4);
		tab1.setLayoutParams(layoutParams);
		tab2.setLayoutParams(layoutParams);
		tab3.setLayoutParams(layoutParams);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pushselect_tab1:
			startActivity(new Intent(context,PushLab.class).putExtra("labType", "1"));
			break;
		case R.id.pushselect_tab2:
			startActivity(new Intent(context,PushLab.class).putExtra("labType", "2"));
			break;
		case R.id.pushselect_tab3:
			startActivity(new Intent(context,PushLab.class).putExtra("labType", "99"));
			break;

		default:
			break;
		}
		// Runs after any click, so the selector leaves the back stack once a room is chosen.
		finish();
		openActivityAnim();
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
