/*
 * Paged list of works for the recipe given by the "menuId" extra. A pull-down refresh resets page
 * to 1, and a load-more at the bottom increments it. Each of them then calls loadWorksList, which
 * builds a WorksListRequest from this activity with its success and error listeners and adds it to
 * the app's Volley queue. onCreate only sets up views and listeners and sends no request itself.
 */
package com.selrirex.activity;

import android.os.Bundle;

import com.selrirex.adapter.WorksAdapter2;
import com.selrirex.bean.WorksListBean;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.UrlsConfig;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;

/*
 * 作品列表
 */

public class WorksList extends BaseAactivity {
	PullToRefreshLayout refreshLayout;
	PullableListView listView;
	/**
	 * One-based page number: refresh sets it to 1 and load-more adds one, so the second page is
	 * fetched with page 2.
	 */
	int page = 1;

	/**
	 * Created empty in onCreate; nothing in this class adds items to it.
	 */
	ArrayList<WorksListBean> worksList;
	WorksAdapter2 adapter;
	String menuId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_workslist);
		getWindow().setBackgroundDrawable(null);
		context = this;
		menuId = getIntent().getStringExtra("menuId");
		listView = (PullableListView) findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(new WorksListRefreshListener());
		listView.setOnLoadListener(new WorksListLoadMoreListener());
		worksList = new ArrayList<WorksListBean>();
		loading = new LoadingDialog(context);
		listView.setOnItemClickListener(new WorksItemClickListener2(this));
	}

	/*
	 * 获取作品列表
	 */
	public final void loadWorksList() {
		WorksListRequest request = new WorksListRequest(this, UrlsConfig.URL_PUBLIC("getWorksList.asp"), new WorksListSuccessListener(this), new WorksListErrorListener(this));
		MyApplication.getInstance().getRequestQueue().add(request);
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

	private final class WorksListLoadMoreListener implements PullableListView.OnLoadListener {
		@Override
		public final void loadMore() {
			// The page is advanced before the request, so the call asks for the next page.
			page++;
			loadWorksList();
		}
	}

	private final class WorksListRefreshListener implements PullToRefreshLayout.OnRefreshListener {
		@Override
		public final void onRefresh() {
			page = 1;
			loadWorksList();
		}
	}
}
