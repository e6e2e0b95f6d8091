/*
 * Shows a refreshable list of labs, fetched with labType "1" in pages of ten. Pull-to-refresh sets
 * page to 1 and load-more increments it, and both call loadLabs. HttpSucceed replaces the list on
 * page 1 and appends to it otherwise, while HttpFail undoes the page step of a failed load-more.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.widget.ImageButton;

import com.selrirex.adapter.LabAdapter;
import com.selrirex.bean.LabBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.HttpHelper;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ArcMenu;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LabGroups extends BaseAactivity implements HttpCallback {

	private PullToRefreshLayout refreshLayout;
	PullableListView listView;
	private LabAdapter adapter;

	/**
	 * Backing list handed to LabAdapter; it is replaced on page 1 and appended to on later pages.
	 */
	ArrayList<LabBean> labs;
	ImageButton takeMeFlyButton;
	private ArcMenu arcMenu;
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_labgroups);
		context = this;
		arcMenu = (ArcMenu) findViewById(R.id.mainlab_arcMenu);
		arcMenu.setItemClickListener(new LabGroupsMenuListener(this));
		listView = (PullableListView) findViewById(R.id.refresh_listview);

		takeMeFlyButton = (ImageButton) findViewById(R.id.mainlab_tab1_take_me_fly);
		labs = new ArrayList<LabBean>();
		listView.setOnItemClickListener(new LabGroupsItemClickListener(this));
		listView.setOnScrollListener(new LabGroupsScrollListener(this));
		takeMeFlyButton.setOnClickListener(new LabGroupsScrollToTopListener(this));

		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(new GroupsRefreshListener());
		listView.setOnLoadListener(new GroupsLoadListener());

		initBackTitle("真相堂");
	}

	public final void loadLabs() {
		MyApplication.getLabApi();
		Map<String, String> params = new HashMap<String, String>();
		params.put("labType", "1");
		params.put("page", String.valueOf(page));
		params.put("pageSize", "10");
		// Uses request code 0 with LabBean[] as the target type, so HttpSucceed gets the parsed
		// array in t.
		HttpHelper.sendPostForObject("getLabList.asp", 0, this, params, LabBean[].class);
	}

	@Override
	public <T> void HttpSucceed(int requestCode, String json, T t) {
		LabBean[] beans = (LabBean[]) t;
		if (page == 1) {
			// An empty first page detaches the adapter, so no old items stay visible.
			if (beans.length == 0) {
				listView.setAdapter(null);
			} else {
				labs.removeAll(labs);
				for (LabBean bean : beans) {
					// Sensitive words are masked in each item's text before it enters the list;
					// the later-page branch does the same.
					bean.setLabCommentDetails(com.selrirex.utils.SensitiveWordFilter.maskSensitiveWords(bean.getLabCommentDetails()));
					labs.add(bean);
				}
				adapter = new LabAdapter(context, labs);
				listView.setAdapter(adapter);
			}
			refreshLayout.refreshFinish(0);
		} else {
			for (LabBean bean : beans) {
				bean.setLabCommentDetails(com.selrirex.utils.SensitiveWordFilter.maskSensitiveWords(bean.getLabCommentDetails()));
				labs.add(bean);
			}
			adapter.notifyDataSetChanged();
			listView.finishLoading();
		}
		// Ten or more items means another page may exist, so load-more stays on; fewer ends
		// paging.
		if (beans.length >= 10) {
			listView.setAutoLoad(true);
		} else {
			listView.setAutoLoad(false);
		}
	}

	@Override
	public void HttpFail(int requestCode) {
		if (page == 1) {
			refreshLayout.refreshFinish(0);
			listView.setAdapter(null);
		} else {
			// Load-more failed: the page is stepped back so the next attempt asks for the same
			// page again.
			page--;
			listView.finishLoading();
		}
	}

	private final class GroupsRefreshListener implements PullToRefreshLayout.OnRefreshListener {
		@Override
		public final void onRefresh() {
			page = 1;
			loadLabs();
		}
	}

	private final class GroupsLoadListener implements PullableListView.OnLoadListener {
		@Override
		public final void loadMore() {
			page++;
			loadLabs();
		}
	}
}
