/*
 * Shows the user's blacklist in the same pull-to-refresh layout as the fans screen, with refresh
 * and item clicks wired and load-more turned off. loadBlackList posts to blackList.asp with a
 * plain Volley StringRequest. Unlike the request classes used on the attention and fans screens,
 * this request takes no activity reference; the success and error listeners hold the activity
 * instead.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.adapter.MyBlackListAdapter;
import com.selrirex.bean.MyAttentionBlackListBean;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtil;
import com.selrirex.utils.UrlsConfig;
import com.android.volley.toolbox.StringRequest;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public class MyBlackList extends BaseAactivity{
	PullableListView listView;
	ArrayList<MyAttentionBlackListBean> blackList;
	MyBlackListAdapter adapter;
	PullToRefreshLayout refreshLayout;
	TextView emptyTips;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myfans);
		initBackTitle("黑名单");
		initView();
	}

	private void initView() {
		context = MyBlackList.this;
		listView = (PullableListView)findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		emptyTips = (TextView) findViewById(R.id.refreshtv_nodatatips);
		listView.setDivider(context.getResources().getDrawable(R.color.line));
		listView.setDividerHeight(1);
		blackList = new ArrayList<MyAttentionBlackListBean>();
		// This screen keeps no page counter and sets no load listener, so loading on scroll and
		// auto-load are turned off.
		listView.setScrollLoadEnabled(false);
		listView.setAutoLoad(false);
		emptyTips.setText("还没有知食分子惹毛你喔~");
		int screenWidth = ScreenUtil.getScreenWidth((Activity)context);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyTips.getLayoutParams();
		// The hint's top margin is a quarter of the screen width, so a 720 px wide screen gives
		// 180 px.
		params.topMargin = screenWidth/4;
		emptyTips.setLayoutParams(params);
		refreshLayout.setOnRefreshListener(new BlackListRefreshListener(this));
		listView.setOnItemClickListener(new BlackListItemClickListener(this));
	}
	
	/**
	 * 发送获取我的黑名单列表请求
	 */
	public void loadBlackList() {
		// Method 1 is POST. This bare StringRequest overrides no getParams, so no form parameters
		// are sent with it.
		StringRequest postRequest = new StringRequest(
				1,
				UrlsConfig
						.URL_PUBLIC("blackList.asp"),
				new BlackListSuccessListener(this), new BlackListErrorListener(
						this));
		MyApplication.getInstance();
		MyApplication.getRequestQueue().add(postRequest);
	}
}
