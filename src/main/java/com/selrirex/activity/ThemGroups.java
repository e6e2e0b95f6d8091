/*
 * Hosts three list fragments in a swipeable pager with an underline indicator, and lets three
 * radio buttons jump to pages 0, 1 and 2. The pager, indicator and fragment list are built once in
 * onCreate. The buttons only move the pager, and page changes reach ThemGroupsPageListener through
 * the indicator rather than the pager.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;

import com.selrirex.adapter.TabFragmentAdapter;
import com.selrirex.fragment.AttentionListFragment;
import com.selrirex.fragment.BlackListFragment;
import com.selrirex.fragment.MyAttentionFragment;
import com.selrirex.utils.UnderlinePageIndicator;
import com.selrirex.utils.ViewPagerCompat;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

public class ThemGroups extends BaseFragmentAactivity implements View.OnClickListener {

	RadioButton tabButton1, tabButton2, tabButton3;
	private UnderlinePageIndicator indicator;
	private ViewPagerCompat viewPager;
	private List<Fragment> fragments;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_themgroups);
		getWindow().setBackgroundDrawable(null);

		context = ThemGroups.this;
		indicator = (UnderlinePageIndicator) findViewById(R.id.mainlab_Indicator);
		viewPager = (ViewPagerCompat) findViewById(R.id.mainlab_viewpager);
		tabButton1 = (RadioButton) findViewById(R.id.mainlab_btn_tab1);
		tabButton2 = (RadioButton) findViewById(R.id.mainlab_btn_tab2);
		tabButton3 = (RadioButton) findViewById(R.id.mainlab_btn_tab3);
		tabButton1.setOnClickListener(this);
		tabButton2.setOnClickListener(this);
		tabButton3.setOnClickListener(this);

		// The order here fixes the page indices: 0 for tab1, 1 for tab2 and 2 for tab3, matching
		// onClick.
		fragments = new ArrayList<Fragment>();
		fragments.add(new AttentionListFragment());
		fragments.add(new MyAttentionFragment());
		fragments.add(new BlackListFragment());

		viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(),
				fragments));
		indicator.setViewPager(viewPager);
		indicator.setFades(false);
		indicator.setSelectedColor(context.getResources().getColor(R.color.tv_color_red));
		// The listener is registered on the indicator, which was bound to the pager two lines
		// earlier.
		indicator.setOnPageChangeListener(new ThemGroupsPageListener(this));
		// A limit of 3 with only three pages keeps every fragment alive, so switching tabs never
		// recreates one.
		viewPager.setOffscreenPageLimit(3);

		initBackTitle("他们");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.mainlab_btn_tab1:
			viewPager.setCurrentItem(0);
			break;
		case R.id.mainlab_btn_tab2:
			viewPager.setCurrentItem(1);
			break;
		case R.id.mainlab_btn_tab3:
			viewPager.setCurrentItem(2);
			break;
		}
	}

}
