/*
 * Shows the user's lab topics in a pull-to-refresh list with paging. The refresh and load-more
 * listeners set page and call loadLabs, which asks LabApi for that page with this fragment as the
 * callback. HttpSucceed and HttpFail then read the same page field to decide whether to replace or
 * append results and which spinner to end. An empty first page shows a tip that opens the
 * topic-posting screen when tapped.
 */
package com.selrirex.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrirex.adapter.LabListAdapter;
import com.selrirex.activity.MyApplication;
import com.selrirex.bean.LabBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.LabApi;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class LabTopicFragment extends BaseFragment implements
		HttpCallback {

	private PullableListView listView;
	private PullToRefreshLayout refreshLayout;
	/**
	 * Package-visible so LabItemClickListener can map a clicked position to its bean; a new list
	 * is created each time onCreateView runs.
	 */
	ArrayList<LabBean> labs;
	/**
	 * Page number of the request in flight; 1 marks a first page, whose result replaces the list
	 * rather than appending to it.
	 */
	private int page = 1;
	private LabListAdapter adapter;
	private View rootView;
	private TextView noDataTips;

	public LabTopicFragment() {
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_lab_topic, null);
		context = getActivity();
		listView = (PullableListView) rootView
				.findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) rootView
				.findViewById(R.id.refresh_view);
		noDataTips = (TextView) rootView
				.findViewById(R.id.mylab_topic_nodataTips);
		SpannableStringBuilder style = new SpannableStringBuilder(
				"\u8981\u8981\u5207\u514B\u95F9\uFF0C\u7CBE\u5F69\u8BDD\u9898\u6765\u4E00\u5957~");
		// Characters at indices 6 to 9 of the tip take R.color.yellow; the span end of 10 is
		// exclusive.
		style.setSpan(new ForegroundColorSpan(context.getResources().getColor(
				R.color.yellow)), 6, 10, 34);
		noDataTips.setText(style);

		labs = new ArrayList<>();
		listView.setOnItemClickListener(new LabItemClickListener(this));
		refreshLayout.setOnRefreshListener(new LabRefreshListener());
		listView.setOnLoadListener(new LabLoadListener());
		noDataTips.setOnClickListener(new LabAddClickListener(this));
		return rootView;
	}

	public void loadLabs() {
		MyApplication.getLabApi();
		LabApi.getMyLabList(page, LabBean[].class, this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainLabTopic");
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainLabTopic");
	}

	/**
	 * Page 1 clears labs and either shows the tip or refills the list under a fresh adapter, then
	 * ends the refresh. Later pages append and end loading, which expects an adapter left by an
	 * earlier first page. Ten or more results keep auto-load on: 10 results enable it, while 6
	 * turn it off.
	 */
	@SuppressWarnings("unchecked")
	public <T> void HttpSucceed(int i, String s, T o) {
		LabBean[] temp = (LabBean[]) o;
		if (page == 1) {
			if (temp.length == 0) {
				noDataTips.setVisibility(View.VISIBLE);
				labs.removeAll(labs);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				noDataTips.setVisibility(View.INVISIBLE);
				labs.removeAll(labs);
				for (LabBean item : temp) {
					labs.add(item);
				}
				adapter = new LabListAdapter(getActivity(), labs);
				listView.setAdapter(adapter);
			}
			refreshLayout.refreshFinish(0);
		} else {
			for (LabBean item : temp) {
				labs.add(item);
			}
			adapter.notifyDataSetChanged();
			listView.finishLoading();
		}
		if (temp.length >= 10) {
			listView.setAutoLoad(true);
			return;
		} else {
			listView.setAutoLoad(false);
			return;
		}

	}

	/**
	 * A failed later page steps page back: page 3 returns to 2, so the next load-more asks for 3
	 * again. A failed first page shows the tip and ends the refresh.
	 */
	public void HttpFail(int i) {
		if (page == 1) {
			noDataTips.setVisibility(View.VISIBLE);
			refreshLayout.refreshFinish(0);
		} else {
			page = page - 1;
			listView.finishLoading();
		}
	}

	private final class LabLoadListener implements
			PullableListView.OnLoadListener {

		public final void loadMore() {
			page = page + 1;
			loadLabs();
		}

		private LabLoadListener() {
			super();
		}

	}

	private final class LabRefreshListener implements
			PullToRefreshLayout.OnRefreshListener {

		public final void onRefresh() {
			page = 1;
			loadLabs();
		}

		private LabRefreshListener() {
			super();
		}

	}

}
