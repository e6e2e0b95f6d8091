/*
 * Shows a three-page first-run guide in a ViewPager with a circle indicator, each page carrying a
 * start button. Any start button records in the "userconfig" preferences that the guide was seen,
 * opens MainActivity and closes this screen. The page views are inflated once into a list, which
 * the inner adapter adds to and removes from the pager. Analytics session calls are paired in
 * onResume and onPause.
 */
package com.selrirex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.selrirex.utils.CirclePageIndicator;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

/** 启动向导页面 **/
public class WelComeActivity extends BaseAactivity implements View.OnClickListener{
	private ViewPager viewPager;
	private List<View> pages;
	private CirclePageIndicator indicator;
	private SharedPreferences preferences;
	
	@Override
    protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_welcome);
		getWindow().setBackgroundDrawable(null);
		
		context = WelComeActivity.this;
		// From API 19 the status bar is made translucent so the guide draws under it; older
		// versions hide it with full screen instead.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){//4.4
			// 设置透明式状态栏
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}else{
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		
		viewPager = (ViewPager) findViewById(R.id.welcome_viewPager);
		indicator = (CirclePageIndicator) findViewById(R.id.welcome_indicator);
		pages = new ArrayList<View>();
		preferences = getSharedPreferences("userconfig", Context.MODE_PRIVATE);
		
		// 绑定三个引导页
		LayoutInflater inflater = getLayoutInflater();
		pages
				.add(inflater
						.inflate(R.layout.viewpager_item_tab1 , null));
		pages
						.add(inflater
								.inflate(R.layout.viewpager_item_tab2 , null));
		pages
		.add(inflater
				.inflate(R.layout.viewpager_item_tab3 , null));
		
		// 绑定适配器
		viewPager.setAdapter(new GuidePagerAdapter());
		viewPager.setCurrentItem(0);
		indicator.setViewPager(viewPager);
		indicator.setFillColor(getResources().getColor(R.color.tv_color_red));
		indicator.setStrokeColor(getResources().getColor(R.color.tv_color_red));
		
		// pages.get(0..2) relies on all three layouts having been added above; each page's own
		// start button gets this listener.
		pages
				.get(0)
				.findViewById(R.id.viewpager_item_tab1_btn_start)
				.setOnClickListener(this);
		pages
				.get(1)
				.findViewById(R.id.viewpager_item_tab2_btn_start)
				.setOnClickListener(this);
		pages
		.get(2)
		.findViewById(R.id.viewpager_item_tab3_btn_start)
		.setOnClickListener(this);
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
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.viewpager_item_tab1_btn_start:// 跳转主页1
			enterApp();
			break;
		case R.id.viewpager_item_tab2_btn_start:// 跳转主页2
			enterApp();
			break;
		case R.id.viewpager_item_tab3_btn_start:// 跳转主页3
			enterApp();
			break;

		}
	}

	/** 改变第一次进入应用状态，跳转到主页面 **/
	private void enterApp() {
		// 标记第一次进入应用
		SharedPreferences.Editor editor = preferences.edit();
		// commit writes synchronously, so the flag is stored before the activity finishes.
		editor.putString("isFirst_start", "2");
		editor.commit();
		// 跳转主页
		Intent intent = new Intent(context, MainActivity.class);
		// CLEAR_TOP removes activities above an existing MainActivity in the task instead of
		// stacking another one on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		openActivityAnim();
	}

	/** 引导界面的viewpagerAdapter **/
	public final class GuidePagerAdapter extends PagerAdapter {
		@Override
		public final int getCount() {
			// Always 3 here, the number of inflated guide pages.
			return pages.size();
		}

		@Override
		public final void destroyItem(View v, int position, Object arg2) {
			// 销毁相应的view
			((ViewPager) v).removeView(pages.get(position));
		}

		@Override
		public final boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself as its key, so an identity comparison
			// is enough.
			return arg0 == arg1;
		}

		@Override
		public final Object instantiateItem(View v, int position) {
			// 初始化相应的view
			((ViewPager) v).addView(pages.get(position), 0);
			return pages.get(position);
		}
	}
}
