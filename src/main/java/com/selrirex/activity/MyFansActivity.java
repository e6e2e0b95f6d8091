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

public class MyFansActivity extends BaseAactivity{
	PullableListView listView;
	ArrayList<MainMyAttentionBean> fansList;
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
		// Same layout as MyAttention and MyBlackList.
		setContentView(R.layout.activity_myfans);
		initBackTitle("粉丝");
		initView();
	}

	private void initView() {
		context = MyFansActivity.this;
		listView = (PullableListView)findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		emptyTips = (TextView) findViewById(R.id.refreshtv_nodatatips);
		listView.setDivider(context.getResources().getDrawable(R.color.line));
		listView.setDividerHeight(1);
		fansList = new ArrayList<MainMyAttentionBean>();
		emptyTips.setText("努力吧知食分子,总有一天他们会关注你的~");
		int screenWidth = ScreenUtil.getScreenWidth((Activity)context);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyTips.getLayoutParams();
		// A quarter of the screen width, e.g. 1080 px gives 270 px. The parent must be a
		// RelativeLayout or the cast fails.
		params.topMargin = screenWidth/4;
		emptyTips.setLayoutParams(params);
		refreshLayout.setOnRefreshListener(new FansRefreshListener(this));
		listView.setOnLoadListener(new FansLoadListener(this));
		listView.setOnItemClickListener(new FansItemClickListener(this));
	}
	
	/**
	 * 发送获取我的粉丝列表请求
	 */
	public void loadFans() {
		// The activity is passed into the request along with the listeners.
		FansRequest postRequest = new FansRequest(
				this,
				1,
				UrlsConfig.URL_PUBLIC("getMyFans.asp"),
				new FansSuccessListener(this), new FansErrorListener(
						this));
		MyApplication.getInstance();
		MyApplication.getRequestQueue().add(postRequest);
	}
}
