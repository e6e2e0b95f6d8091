/*
 * Shows the user's orders as four swipeable list pages under a row of five tab icons, and keeps
 * count badges on three of the tabs up to date. onCreate builds the pages and may jump to a page
 * named by the launching intent. It then wires the tab buttons, requests the counts and registers
 * a broadcast receiver. Tab buttons and the intent both move the pager and call highlightTab, but
 * tab indices (0 to 4) do not match page indices (0 to 3): tab 1 has no page. The counts come back
 * in HttpSucceed, which fills the badges.
 */
package com.selrirex.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.adapter.TabFragmentAdapter;
import com.selrirex.bean.MyOrderNumBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.fragment.OrderListFragment;
import com.selrirex.fragment.OrderListFragment2;
import com.selrirex.net.HttpHelper;
import com.selrirex.utils.ViewPagerCompat;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

public class MyOrder extends BaseFragmentAactivity implements View.OnClickListener, HttpCallback {
	private TextView							feedbackButton;
	private TextView							taskCount;
	private TextView							returnCount;
	private TextView							reviewCount;
	private ViewPagerCompat					viewPager;
	/**
	 * The order of these adds fixes the page indices 0 to 3 that the tab buttons and the "item"
	 * extra use.
	 */
	private List<Fragment>					fragmentList		= new ArrayList<Fragment>();
	/**
	 * Created with the activity, registered at the end of onCreate and unregistered in onDestroy.
	 */
	public BroadcastReceiver	orderNumberReceiver	= new OrderNumberReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myorder);
		context = this;
		taskCount = (TextView) findViewById(R.id.myOrder_tv_shipments);
		returnCount = (TextView) findViewById(R.id.myOrder_tv_takeProduct);
		reviewCount = (TextView) findViewById(R.id.myOrder_tv_review);
		viewPager = (ViewPagerCompat) findViewById(R.id.myOrder_viewpager);
		feedbackButton = (TextView) findViewById(R.id.layout_back_title_right_tv);
		feedbackButton.setText("问题反馈");
		fragmentList.add(OrderListFragment2.newInstance("0"));
		fragmentList.add(OrderListFragment2.newInstance("2"));
		fragmentList.add(OrderListFragment2.newInstance("3"));
		fragmentList.add(OrderListFragment.newInstance("99"));
		// A limit of 4 is at least the page count minus one, so all four pages stay alive while
		// swiping.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragmentList));
		// The "item" extra is a page index held as a string; a non-numeric value makes parseInt
		// throw.
		String position = getIntent().getStringExtra("item");
		if (position != null) {
			viewPager.setCurrentItem(Integer.parseInt(position));
			// Maps page index to tab index, for example page 1 lights tab 2; other values still
			// set the pager but highlight no tab.
			switch (Integer.parseInt(position)) {
				case 0:
					highlightTab(0);
					break;
				case 1:
					highlightTab(2);
					break;
				case 2:
					highlightTab(3);
					break;
				case 3:
					highlightTab(4);
					break;
			}
		}
		feedbackButton.setOnClickListener(this);
		findViewById(R.id.myOrder_btn_all).setOnClickListener(this);
		findViewById(R.id.myOrder_btn_exchange).setOnClickListener(this);
		findViewById(R.id.myOrder_btn_review).setOnClickListener(this);
		findViewById(R.id.myOrder_btn_shipments).setOnClickListener(this);
		findViewById(R.id.myOrder_btn_takeProduct).setOnClickListener(this);
		viewPager.addOnPageChangeListener(new OrderPageChangeListener(this));
		initBackTitle("我的订单");
		getMsg();
		registerBoradcastReceiver();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_back_title_right_tv:
				Start_Activity(context, OpinionActivity.class);
				openActivityAnim();
				break;
			case R.id.myOrder_btn_all:// 全部
				highlightTab(0);
				viewPager.setCurrentItem(0);
				break;
			// Highlights the tab only; the pager stays on its current page.
			case R.id.myOrder_btn_exchange:
				highlightTab(1);
				break;
			case R.id.myOrder_btn_shipments:// 待发货
				highlightTab(2);
				viewPager.setCurrentItem(1);
				break;
			case R.id.myOrder_btn_takeProduct:// 待收货
				highlightTab(3);
				viewPager.setCurrentItem(2);
				break;
			case R.id.myOrder_btn_review:// 待评论
				highlightTab(4);
				viewPager.setCurrentItem(3);
				break;
			default:
				break;
		}

	}

	/**
	 * Resets all five icons to gray and then turns one red, so exactly one icon is red for
	 * positions 0 to 4 and none is red for any other value.
	 */
	final void highlightTab(int position) {
		((ImageView) findViewById(R.id.myOrder_img_all)).setImageResource(R.drawable.icon_myorder_all_gray);
		((ImageView) findViewById(R.id.myOrder_img_exchange)).setImageResource(R.drawable.icon_myorder_exchange_gray);
		((ImageView) findViewById(R.id.myOrder_img_review)).setImageResource(R.drawable.icon_myorder_review_gray);
		((ImageView) findViewById(R.id.myOrder_img_shipments)).setImageResource(R.drawable.icon_myorder_shipments_gray);
		((ImageView) findViewById(R.id.myOrder_img_takeProduct)).setImageResource(R.drawable.icon_myorder_takeproduct_gray);
		switch (position) {
			case 0:
				((ImageView) findViewById(R.id.myOrder_img_all)).setImageResource(R.drawable.icon_myorder_all_red);
				break;
			case 1:
				((ImageView) findViewById(R.id.myOrder_img_exchange)).setImageResource(R.drawable.icon_myorder_exchange_red);
				break;
			case 2:
				((ImageView) findViewById(R.id.myOrder_img_shipments)).setImageResource(R.drawable.icon_myorder_shipments_red);
				break;
			case 3:
				((ImageView) findViewById(R.id.myOrder_img_takeProduct)).setImageResource(R.drawable.icon_myorder_takeproduct_red);
				break;
			case 4:
				((ImageView) findViewById(R.id.myOrder_img_review)).setImageResource(R.drawable.icon_myorder_review_red);
				break;
		}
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

	public void getMsg() {
		// Called only for its effect before the request; its return value is discarded.
		MyApplication.getProductApi();
		// The result comes back through HttpSucceed or HttpFail, with this activity as the
		// callback and method code 0.
		HttpHelper.sendRequestForObject("getMyOrderNum.asp", 0, this, MyOrderNumBean.class);
	}

	public void registerBoradcastReceiver() {
		IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.selrirex.shopOrder.number");
    registerReceiver(orderNumberReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The field is set when the activity is built and never cleared, so unregistering always
		// follows the registration done in onCreate.
		if (null != orderNumberReceiver) {
			unregisterReceiver(orderNumberReceiver);
		}
	}

	@Override
	public <T> void HttpSucceed(int method, String message, T result) {
		MyOrderNumBean bean = (MyOrderNumBean) result;
		// A badge shows only when its count string is non-null and not "0". INVISIBLE keeps the
		// badge's layout space, so the tab row does not shift.
		if (bean.getReviewNum() != null && !bean.getReviewNum().equals("0")) {
			reviewCount.setText(bean.getReviewNum());
			reviewCount.setVisibility(View.VISIBLE);
		} else {
			reviewCount.setVisibility(View.INVISIBLE);
		}

		// The take-product count goes into returnCount and the shipments count into taskCount.
		if (bean.getTakeProductNum() != null && !bean.getTakeProductNum().equals("0")) {
			returnCount.setText(bean.getTakeProductNum());
			returnCount.setVisibility(View.VISIBLE);
		} else {
			returnCount.setVisibility(View.INVISIBLE);
		}
		if (bean.getShipmentsNum() != null && !bean.getShipmentsNum().equals("0")) {
			taskCount.setText(bean.getShipmentsNum());
			taskCount.setVisibility(View.VISIBLE);
		} else {
			taskCount.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void HttpFail(int method) {}
}
