package com.selrirex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.adapter.AttentionAdapter;
import com.selrirex.bean.MainMyAttentionBean;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtil;
import com.selrirex.utils.UrlsConfig;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public class MyAttention extends BaseAactivity{
	PullableListView listView;
	ArrayList<MainMyAttentionBean> attentionList;
	AttentionAdapter adapter;
	PullToRefreshLayout refreshLayout;
	TextView emptyTips;
	/**
	 * Paging starts at page 1.
	 */
	int page=1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myfans);
		// No request is sent in onCreate.
		initView();
		initBackTitle("关注");
	}

	private void initView() {
		context = MyAttention.this;
		listView = (PullableListView)findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		emptyTips = (TextView) findViewById(R.id.refreshtv_nodatatips);
		listView.setDivider(context.getResources().getDrawable(R.color.line));
		listView.setDividerHeight(1);
		attentionList = new ArrayList<MainMyAttentionBean>();
		emptyTips.setText("有很多知食分子做菜很棒的呦,快去关注吧~");
		// The tip sits a quarter of the screen width from the top, e.g. 1080 px wide gives 270 px.
		// The cast requires the tip's parent in activity_myfans to be a RelativeLayout.
		int screenWidth = ScreenUtil.getScreenWidth((Activity)context);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyTips.getLayoutParams();
		params.topMargin = screenWidth/4;
		emptyTips.setLayoutParams(params);
		refreshLayout.setOnRefreshListener(new AttentionRefreshListener(this));
		listView.setOnLoadListener(new AttentionLoadListener(this));
		listView.setOnItemClickListener(new AttentionItemClickListener(this));
	}
	
	/**
	 * 发送获取我关注的用户列表请求
	 */
	public void loadAttention() {
		// Unlike the plain request on other screens, this one is given the activity itself.
		AttentionRequest postRequest = new AttentionRequest(
				this,
				1,
				UrlsConfig.URL_PUBLIC("getMyAttention.asp"),
				new AttentionSuccessListener(this), new AttentionErrorListener(
						this));
		MyApplication.getInstance();
		MyApplication.getRequestQueue().add(postRequest);
	}
}
