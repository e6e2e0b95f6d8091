/*
 * Shows who praised one work, the one given by the "worksId" extra. A pull-down refresh resets
 * page to 1, and a load-more at the bottom increments it. Each of them then calls loadPraisesList,
 * which adds a WorksPraiesRequest for getWorkspraise.asp, with its success and error listeners, to
 * the app's Volley queue. onCreate also sizes and fills the empty-list hint and sets the back
 * title, but sends no request itself.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.adapter.AttentionListAdapter;
import com.selrirex.bean.WorksPraiesListBean;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UrlsConfig;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;

/*
 * 作品点赞列表
 */

public class WorksPraiesList extends BaseAactivity {
	PullToRefreshLayout refreshLayout;
	PullableListView listView;
	/**
	 * One-based page number: refresh sets it to 1 and load-more adds one, so page 3 becomes 4.
	 */
	int page = 1;

	ArrayList<WorksPraiesListBean> praiseList;
	AttentionListAdapter adapter;
	String worksId;
	TextView noDataText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_workspraieslist);
		getWindow().setBackgroundDrawable(null);
		context = this;
		worksId = getIntent().getStringExtra("worksId");
		noDataText = (TextView) findViewById(R.id.refreshtv_nodatatips);
		listView = (PullableListView) findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(new WorksPraiesListRefreshListener());
		listView.setOnLoadListener(new WorksPraiesListLoadMoreListener());
		praiseList = new ArrayList<WorksPraiesListBean>();
		int width = ScreenUtils.getScreenWidth((Activity) context);
		// The empty-list hint spans the full screen width, and its height wraps its text.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
		// The integer division runs first: on a 1080-pixel-wide screen, 1080 / 5 = 216, and times
		// 2 gives a 432-pixel top margin.
		params.topMargin = width / 5 * 2;
		noDataText.setLayoutParams(params);

		SpannableStringBuilder builder = new SpannableStringBuilder("这个作品还没有被赞过哟~");
		noDataText.setText(builder);
		// Passes the screen title to the inherited initBackTitle.
		initBackTitle("喜欢的人");
	}

	/*
	 * 获取点赞列表
	 */
	public final void loadPraisesList() {
		WorksPraiesRequest request = new WorksPraiesRequest(this, UrlsConfig.URL_PUBLIC("getWorkspraise.asp"), new WorksPraiesSuccessListener(this), new WorksPraiesErrorListener(this));
		MyApplication.getRequestQueue().add(request);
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

	private final class WorksPraiesListLoadMoreListener implements PullableListView.OnLoadListener {
		@Override
		public final void loadMore() {
			// The page is advanced before the request, so the call asks for the next page of
			// praises.
			page++;
			loadPraisesList();
		}
	}

	private final class WorksPraiesListRefreshListener implements PullToRefreshLayout.OnRefreshListener {
		@Override
		public final void onRefresh() {
			page = 1;
			loadPraisesList();
		}
	}
}
