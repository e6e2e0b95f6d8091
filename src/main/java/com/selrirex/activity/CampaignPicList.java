/*
 * Shows a campaign's photos in a pull-to-refresh grid, loaded 15 per page by page number through
 * the campaign API. loadData asks for the current page, and HttpSucceed replaces the grid on page
 * 1 or appends to it on later pages, turning auto-load on only after a full page. Refresh,
 * load-more and item-click handling are given to helper listeners that receive this activity. When
 * the photo pager returns with code 666, its list, page number and more-flag replace the grid's
 * state.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;

import com.selrirex.adapter.CampaignPicGridAdapter;
import com.selrirex.bean.CampaignPicListBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableGridView;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

public class CampaignPicList extends BaseAactivity implements HttpCallback {
	private PullableGridView gridView;
	private PullToRefreshLayout refreshLayout;
	String campaignId;
	String campaignName;
	/**
	 * page is the page number sent by loadData; the value 1 means a refresh that replaces the
	 * grid.
	 */
	int page = 1;
	List<CampaignPicListBean> pics = new ArrayList<CampaignPicListBean>();
	private CampaignPicGridAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_campaignpiclist);
		getWindow().setBackgroundDrawable(null);
		context = this;
		campaignId = getIntent().getStringExtra("campaignId");
		campaignName = getIntent().getStringExtra("campaignName");

		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		gridView = (PullableGridView) findViewById(R.id.refresh_gridview);

		gridView.setOnItemClickListener(new CampaignPicListItemClickListener(
				CampaignPicList.this));
		refreshLayout.setOnRefreshListener(new CampaignPicListRefreshListener(
				CampaignPicList.this));
		gridView.setOnLoadListener(new CampaignPicListLoadMoreListener(
				CampaignPicList.this));
		initBackTitle(campaignName);
	}

	public final void loadData() {
		MyApplication.getCampaignApi().getActivityPicList(campaignId,
				page, CampaignPicListBean[].class, CampaignPicList.this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only a result with code 666 is used: the returned list replaces pics and goes to the
		// adapter, and the page and auto-load state are synced with how far the pager loaded.
		// Nothing changes if the grid has no adapter yet.
		if (resultCode == 666 && intent != null) {
			pics = (List<CampaignPicListBean>) intent
					.getSerializableExtra("list");
			if (pics != null) {
				if (adapter != null) {
					page = intent.getIntExtra("pageIndex", 1);
					adapter.setPics(pics);
					if (intent.getStringExtra("isAddMore").equals("1")) {
						gridView.setAutoLoad(true);
					} else {
						gridView.setAutoLoad(false);
					}
				}
			}
		}
	}

	@Override
	public <T> void HttpSucceed(int returnCode, String msg, T result) {
		CampaignPicListBean[] beans = (CampaignPicListBean[]) result;
		if (page == 1) {
			// removeAll on itself empties the list in place before the new page is copied in.
			pics.removeAll(pics);
			for (CampaignPicListBean b : beans) {
				pics.add(b);
			}
			adapter = new CampaignPicGridAdapter(context, campaignId,
					campaignName, pics);
			gridView.setAdapter(adapter);
			refreshLayout.refreshFinish(0);
		} else {
			for (CampaignPicListBean b : beans) {
				pics.add(b);
			}
			adapter.notifyDataSetChanged();
			gridView.finishLoading();
		}
		// A full page of 15 turns auto-load on for the next page, while a short page such as 9
		// turns it off.
		if (beans.length >= 15) {
			gridView.setAutoLoad(true);
		} else {
			gridView.setAutoLoad(false);
		}
	}

	@Override
	public void HttpFail(int returnCode) {
		// The refresh indicator is always stopped; for later pages the page number is rolled back
		// so the next load asks for the same page again.
		refreshLayout.refreshFinish(0);
		if (page != 1) {
			page--;
			gridView.finishLoading();
		}
	}
}
