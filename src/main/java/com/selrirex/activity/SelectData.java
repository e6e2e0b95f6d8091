/*
 * Lists recipe search results in one of three modes chosen by the "type" extra: "0" searches by
 * name, "1" searches by the tag in the "value" extra, and any other value searches by several
 * tags. Pull-to-refresh resets page to 1 and load-more increments it, and both then call the same
 * mode's loader. Each loader queues a Volley request built with this activity and its own success
 * and error listeners. showList wraps a MenuListAdapter in a scale-in animation adapter.
 */
package com.selrirex.activity;

import android.os.Bundle;

import com.selrirex.adapter.MenuListAdapter;
import com.selrirex.bean.SelectDataBean;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.UrlsConfig;
import com.nhaarman.listviewanimations.swinginadapters.prepared.ScaleInAnimationAdapter;
import com.yufan.selrirex.R;

import java.util.ArrayList;

/**
 * 搜索结果列表
 */
public class SelectData extends BaseAactivity {

	private String type;
	PullableListView listView;
	String value;
	PullToRefreshLayout refreshLayout;
	ScaleInAnimationAdapter animationAdapter;
	/**
	 * One-based page counter that the refresh and load-more listeners set before each request.
	 */
	int page = 1;
	ArrayList<SelectDataBean> items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectdata);
		getWindow().setBackgroundDrawable(null);
		context = this;
		listView = (PullableListView) findViewById(R.id.refresh_listview);
		type = getIntent().getStringExtra("type");
		value = getIntent().getStringExtra("value");
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		// Both listeners are inner classes, so they read type, value and page directly from this
		// activity.
		refreshLayout.setOnRefreshListener(new RefreshListener());
		listView.setOnLoadListener(new LoadMoreListener());
		items = new ArrayList<SelectDataBean>();
		listView.setDividerHeight(0);
		listView.setOnItemClickListener(new SelectDataItemClickListener(this));
		findViewById(R.id.selectdata_btn_addmenu).setOnClickListener(new AddMenuClickListener(this));

		// Uses the "title" extra when given and a fixed "搜索结果" otherwise.
		if (getIntent().getStringExtra("title") == null) {
			initBackTitle("搜索结果");
		} else {
			initBackTitle(getIntent().getStringExtra("title"));
		}
	}

	/**
	 * 以缩放动画展示列表
	 */
	void showList(MenuListAdapter listAdapter) {
		// Wrapping the list adapter makes rows scale in as they appear, with a 100 ms delay
		// staggering the rows.
		animationAdapter = new ScaleInAnimationAdapter(listAdapter);
		animationAdapter.setAbsListView(listView);
		animationAdapter.setAnimationDelayMillis(100L);
		listView.setAdapter(animationAdapter);
	}

	/**
	 * 按菜名搜索
	 */
	public final void loadByName() {
		SelectDataRequest2 getMenuListRequest = new SelectDataRequest2(this,
				UrlsConfig.URL_PUBLIC("searchByName.asp"),
				new SelectDataSuccessListener(this),
				new SelectDataPageErrorListener(this));
		MyApplication.getRequestQueue().add(getMenuListRequest);
	}

	/**
	 * 按类别搜索
	 */
	public final void loadByTag(String tag) {
		SelectDataDetailRequest getMenuListRequest = new SelectDataDetailRequest(
				this, UrlsConfig.URL_PUBLIC("searchBytag.asp"),
				new SelectDataResponseListener(this),
				new SelectDataErrorListener2(this, tag), tag);
		MyApplication.getRequestQueue().add(getMenuListRequest);
	}

	/**
	 * 按标签搜索
	 */
	public final void loadByMoreTags() {
		SelectDataRequest getMenuListRequest = new SelectDataRequest(this,
				UrlsConfig.URL_PUBLIC("searchByMoreTag.asp"),
				new SelectDataDetailResponseListener(this),
				new SelectDataErrorListener(this));
		MyApplication.getRequestQueue().add(getMenuListRequest);
	}

	private final class RefreshListener implements PullToRefreshLayout.OnRefreshListener {
		@Override
		public final void onRefresh() {
			page = 1;
			// Any type other than "0" or "1" falls through to the multi-tag search.
			if (type.equals("0")) {
				loadByName();
			} else if (type.equals("1")) {
				loadByTag(value);
			} else {
				loadByMoreTags();
			}
		}
	}

	private final class LoadMoreListener implements PullableListView.OnLoadListener {
		@Override
		public final void loadMore() {
			// Incremented before the request so the loader asks for the next page.
			page++;
			if (type.equals("0")) {
				loadByName();
			} else if (type.equals("1")) {
				loadByTag(value);
			} else {
				loadByMoreTags();
			}
		}
	}

}
