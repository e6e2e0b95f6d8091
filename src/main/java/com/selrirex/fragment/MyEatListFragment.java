/*
 * Lists the user's eat lists with pull-to-refresh and paging. EatListRefreshListener and
 * EatListLoadListener set page and call loadEatLists, which asks MenuApi for that page. The
 * HttpCallback methods then replace or append items depending on page and end the matching
 * progress indicator. The constructor creates items, so the list outlives any recreation of the
 * view.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.adapter.MyInfoEatListAdapter;
import com.selrirex.activity.MyApplication;
import com.selrirex.bean.EatListBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.MenuApi;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class MyEatListFragment extends BaseFragment implements
		HttpCallback {
	private TextView noDataTips;
	private PullToRefreshLayout refreshLayout;
	private PullableListView listView;
	private MyInfoEatListAdapter adapter;
	/**
	 * Starts at 1 and is shared with the listeners, which reset or advance it right before each
	 * request.
	 */
	int page;
	ArrayList<EatListBean> items;

	public MyEatListFragment() {
		page = 1;
		items = new ArrayList<EatListBean>();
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
		refreshLayout.setOnRefreshListener(new EatListRefreshListener(this));
		listView.setOnLoadListener(new EatListLoadListener(this));
		listView.setOnItemClickListener(new EatListItemClickListener(this));
		noDataTips
				.setText("\u53EF\u4EE5\u5728\u559C\u6B22\u7684\u83DC\u8C31\u9875\u521B\u5EFA\u98DF\u5355\u5594~");
		// The top margin is a quarter of the screen width, so a 720-pixel-wide screen gives 180.
		FrameLayout.LayoutParams layoutparams = (FrameLayout.LayoutParams) noDataTips
				.getLayoutParams();
		int i = ScreenUtils.getScreenWidth((Activity) context);
		layoutparams.topMargin = i / 4;
		noDataTips.setLayoutParams(layoutparams);
		return view;
	}

	public void loadEatLists() {
		MyApplication.getMenuApi();
		MenuApi.getEatList(page, EatListBean[].class, this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainMyInfoEatList");
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainMyInfoEatList");
	}

	@SuppressWarnings("unchecked")
	public <T> void HttpSucceed(int i, String s, T o) {
		EatListBean[] temp=(EatListBean[])o;
		if (page == 1) {
			items.removeAll(items);
			if (temp.length == 0) {
				noDataTips.setVisibility(View.VISIBLE);
			} else {
				noDataTips.setVisibility(View.GONE);
				for(EatListBean item : temp){
					items.add(item);
				}

			}
			adapter = new MyInfoEatListAdapter(context, items);
			listView.setAdapter(adapter);
			refreshLayout.refreshFinish(0);
		} else {
			for(EatListBean item : temp) {
					items.add(item);
			
			}

			adapter.notifyDataSetChanged();
			listView.finishLoading();
		}
		// Exactly 10 results still enable auto-load, while 9 or fewer turn it off.
		if (temp.length >= 10) {
			listView.setAutoLoad(true);
			return;
		} else {
			listView.setAutoLoad(false);
			return;
		}
	}
	/**
	 * A failed first page shows the tip but leaves items as they were. A failed later page
	 * decrements page so that a retry asks for that page again.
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
