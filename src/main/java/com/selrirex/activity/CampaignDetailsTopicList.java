/*
 * Shows a campaign's topics as a paged list with pull-to-refresh and load-on-scroll; onCreate
 * sends no request itself. onRefresh resets pageIndex to 1 and loadMore advances it, and both
 * request that page. HttpSucceed ignores methodTag and uses pageIndex to tell a first page, which
 * replaces the list, from a later one, which is appended. Each topic's comment text passes through
 * SensitiveWordFilter before display. A page of at least 10 items turns auto-loading on, and a
 * shorter one turns it off.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.adapter.LabAdapter;
import com.selrirex.bean.LabBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.ActivityApi;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.SensitiveWordFilter;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public class CampaignDetailsTopicList extends BaseAactivity implements
		AdapterView.OnItemClickListener, HttpCallback,
		PullToRefreshLayout.OnRefreshListener, PullableListView.OnLoadListener {

	private String campaignId;// 活动id
	private String campaignName;
	private PullableListView topicListView;
	private PullToRefreshLayout refreshLayout;
	/**
	 * The adapter is built on this same list, so later pages are appended in place and then
	 * announced with notifyDataSetChanged.
	 */
	private ArrayList<LabBean> topics = new ArrayList<LabBean>();
	private LabAdapter topicAdapter;
	private int pageIndex = 1;// 第一页

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_campaigndetails_topiclist);
		getWindow().setBackgroundDrawable(null);
		context = this;
		campaignId = getIntent().getStringExtra("campaignId");
		campaignName = getIntent().getStringExtra("campaignName");
		topicListView = (PullableListView) findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);

		topicListView.setOnItemClickListener(this);
		// Auto-loading stays off until a reply of at least 10 items arrives.
		topicListView.setAutoLoad(false);
		topicListView.setOnLoadListener(this);
		refreshLayout.setOnRefreshListener(this);
		initBackTitle(campaignName);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(context, LabDetialsNews.class);
		// position indexes topics, which mirrors the adapter's rows.
		intent.putExtra("labId", topics.get(position).getLabId());
		startActivity(intent);
		openActivityAnim();

	}

	@Override
	public final void onRefresh() {
		pageIndex = 1;
		MyApplication.getCampaignApi();
		ActivityApi.getLabList(campaignId, pageIndex, LabBean[].class,
				CampaignDetailsTopicList.this);
	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public final void loadMore() {
		++pageIndex;
		MyApplication.getCampaignApi();
		ActivityApi.getLabList(campaignId, pageIndex, LabBean[].class,
				CampaignDetailsTopicList.this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> void HttpSucceed(int methodTag, String JsonString, T response) {
		LabBean[] labs = (LabBean[]) response;
		// pageIndex still holds the page that was requested, since only onRefresh and loadMore
		// change it before sending.
		if (pageIndex == 1) {
			if (labs.length == 0) {
				// An empty first page detaches the adapter but leaves topics and topicAdapter as
				// they were.
				topicListView.setAdapter(null);
			} else {
				// Clears the list before the fresh first page is added.
				topics.removeAll(topics);
				for (LabBean lab : labs) {
					lab.setLabCommentDetails(SensitiveWordFilter
							.maskSensitiveWords(lab.getLabCommentDetails()));
					topics.add(lab);
				}
				topicAdapter = new LabAdapter(context, topics);
				topicListView.setAdapter(topicAdapter);
			}
			refreshLayout.refreshFinish(0);
		} else {
			for (LabBean lab : labs) {
				lab.setLabCommentDetails(SensitiveWordFilter
						.maskSensitiveWords(lab.getLabCommentDetails()));
				topics.add(lab);
			}
			topicAdapter.notifyDataSetChanged();
			topicListView.finishLoading();
		}
		// 返回满10条时开启自动加载
		if (labs.length >= 10) {
			topicListView.setAutoLoad(true);
		} else {
			topicListView.setAutoLoad(false);
		}

	}

	@Override
	public void HttpFail(int methodTag) {
		// A page-1 failure empties the list and closes the refresh indicator. A later page keeps
		// the list, steps pageIndex back and closes the loading footer.
		if (pageIndex == 1) {
			topicListView.setAdapter(null);
			refreshLayout.refreshFinish(0);
		} else {
			--pageIndex;
			topicListView.finishLoading();
		}
	}
}
