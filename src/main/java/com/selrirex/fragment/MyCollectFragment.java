/*
 * Lists the user's collected items of mixed types in a pull-to-refresh list. The refresh and load
 * listeners set the shared page field and call loadCollects, which requests that page from
 * UserApi. HttpSucceed and HttpFail use page to choose between replacing and appending and to
 * close the right progress state. Taps go to CollectItemClickListener, which reads items by
 * position.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.adapter.MyInfoCollectAdapter;
import com.selrirex.activity.MyApplication;
import com.selrirex.bean.MyInfoCollectBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.UserApi;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

public final class MyCollectFragment extends BaseFragment implements HttpCallback {

	private MyInfoCollectAdapter adapter;
	private PullableListView listView;
	private TextView noDataTips;
	private PullToRefreshLayout refreshLayout;
	/**
	 * Package-visible for the item click listener; it is recreated on each onCreateView, so
	 * earlier rows are dropped with the old view.
	 */
	List<MyInfoCollectBean> items;
	/**
	 * Shared with the refresh and load listeners: refresh sets it to 1, and load-more increments
	 * it before the request.
	 */
	int page = 1;

	public MyCollectFragment() {
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.pulltorefreshlayout, null, true);
		context = getActivity();
		noDataTips = (TextView) view.findViewById(R.id.refreshtv_nodatatips);
		listView = (PullableListView) view.findViewById(R.id.refresh_listview);
		listView.setDivider(null);
		listView.setDividerHeight(1);
		refreshLayout = (PullToRefreshLayout) view
				.findViewById(R.id.refresh_view);
		items = new ArrayList<MyInfoCollectBean>();
		refreshLayout.setOnRefreshListener(new CollectRefreshListener(this));
		listView.setOnLoadListener(new CollectLoadListener(this));
		noDataTips
				.setText("\u8FD9\u662F\u4E00\u4F4D\u5B89\u9759\u7684\u77E5\u98DF\u5206\u5B50,\n\u76F8\u4FE1\u603B\u6709\u4E00\u5929\u4ED6\u80FD\u8BA9\u4F60\u611F\u53D7\u5230\u7F8E\u98DF\u7684\u5947\u8FF9~");
		// The empty-list tip sits a quarter of the screen width down, so a 1080-pixel-wide screen
		// gives a 270-pixel top margin.
		int i = ScreenUtils.getScreenWidth((Activity) context);
		FrameLayout.LayoutParams layoutparams = (FrameLayout.LayoutParams) noDataTips
				.getLayoutParams();
		layoutparams.topMargin = i / 4;
		noDataTips.setLayoutParams(layoutparams);
		listView.setOnItemClickListener(new CollectItemClickListener(this));
		return view;
	}

	public void loadCollects() {
		MyApplication.getPeopleApi();
		UserApi.getMyAllCollect(page, MyInfoCollectBean[].class,this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainMyInfoCollect");
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainMyInfoCollect");
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> void HttpSucceed(int what, String s, T target) {
		MyInfoCollectBean[] beans = (MyInfoCollectBean[])target;
		if (page == 1) {
			items.removeAll(items);
			if (beans.length == 0) {
				noDataTips.setVisibility(View.VISIBLE);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				noDataTips.setVisibility(View.GONE);
				for (MyInfoCollectBean item : beans) {
					items.add(item);
				}
				adapter = new MyInfoCollectAdapter(context, items);
				listView.setAdapter(adapter);
			}
			refreshLayout.refreshFinish(0);
		} else {
			for (MyInfoCollectBean item : beans) {
				items.add(item);
			}
			adapter.notifyDataSetChanged();
			listView.finishLoading();
		}
		if (beans.length >= 10) {
			listView.setAutoLoad(true);
			return;
		} else {
			listView.setAutoLoad(false);
			return;
		}
		
	}

	/**
	 * Rolling page back after a later-page failure lets the next load-more retry the same page
	 * number.
	 */
	public void HttpFail(int i) {
		if (page == 1) {
			noDataTips.setVisibility(View.VISIBLE);
			refreshLayout.refreshFinish(0);
		} else {
			page--;
			listView.finishLoading();
		}
	}

}
