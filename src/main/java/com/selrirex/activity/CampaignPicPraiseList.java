/*
 * Lists the users who liked one campaign photo, given by the photo id in the intent. loadPraises
 * posts the photo id, the current page and a page size of 10, and the reply comes back through
 * HttpSucceed or HttpFail. Page 1 replaces the list and shows the empty-tips text when nothing
 * came back, while later pages append. Auto-load stays on only after a full page of 10.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.adapter.PraiseFriendAdapter;
import com.selrirex.bean.CampaignPicPraiseListBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.HttpHelper;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CampaignPicPraiseList extends BaseAactivity implements HttpCallback {
	private PraiseFriendAdapter adapter;
	private PullableListView listView;
	private PullToRefreshLayout refreshLayout;
	private TextView emptyTips;
	private String campaignPicId;
	/**
	 * page is sent with each request; 1 means a refresh that rebuilds the list.
	 */
	int page = 1;

	private ArrayList<CampaignPicPraiseListBean> praises = new ArrayList<CampaignPicPraiseListBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_campaignpicpraiselist);
		getWindow().setBackgroundDrawable(null);
		context = this;
		campaignPicId = getIntent().getStringExtra("campaignPicId");

		listView = (PullableListView) findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		emptyTips = (TextView) findViewById(R.id.refreshtv_nodatatips);

		// Rows are split by a 1px line in the line color.
		listView.setDivider(context.getResources().getDrawable(R.color.line));
		listView.setDividerHeight(1);
		emptyTips.setText("这是一位安静的知食分子,\n相信总有一天他能让你感受到美食的奇迹~");
		int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) emptyTips
				.getLayoutParams();
		// The empty-tips view must sit in a FrameLayout for this cast; its top margin is a quarter
		// of the screen width.
		layoutParams.topMargin = screenWidth / 4;
		emptyTips.setLayoutParams(layoutParams);

		refreshLayout.setOnRefreshListener(new CampaignPicPraiseListRefreshListener(CampaignPicPraiseList.this));
		listView.setOnLoadListener(new CampaignPicPraiseListLoadMoreListener(CampaignPicPraiseList.this));

		initBackTitle("喜欢的人");
	}

	public final void loadPraises() {
		MyApplication.getCampaignApi();
		Map<String, String> params = new HashMap<String, String>();
		params.put("activityPicId", campaignPicId);
		params.put("page", String.valueOf(page));
		params.put("pageSize", "10");
		// The response is parsed as an array of praise beans and goes to this activity's
		// HttpSucceed or HttpFail.
		HttpHelper.sendPostForObject("getActivityPicPraiseList.asp", 0,
				CampaignPicPraiseList.this, params,
				CampaignPicPraiseListBean[].class);
	}
	@Override
	public <T> void HttpSucceed(int returnCode, String msg, T result) {
		CampaignPicPraiseListBean[] bean = (CampaignPicPraiseListBean[]) result;

		if (page == 1) {
			// An empty first page shows the tips and leaves the current adapter as it is;
			// otherwise the list is refilled and given a new adapter.
			if (bean.length == 0) {
				emptyTips.setVisibility(View.VISIBLE);
			} else {
				emptyTips.setVisibility(View.GONE);
				praises.removeAll(praises);
				for (CampaignPicPraiseListBean b : bean) {
					praises.add(b);
				}
				adapter=new PraiseFriendAdapter(context, praises);
				listView.setAdapter(adapter);
			}
			refreshLayout.refreshFinish(0);
		} else {
			for (CampaignPicPraiseListBean b : bean) {
				praises.add(b);
			}
			adapter.notifyDataSetChanged();
			listView.finishLoading();
		}

		// The threshold equals the pageSize of 10 sent in loadPraises: 10 results enable loading
		// the next page, and 4 stop it.
		if (bean.length >= 10) {
			listView.setAutoLoad(true);
		} else {
			listView.setAutoLoad(false);
		}
	}

	@Override
	public void HttpFail(int returnCode) {
		refreshLayout.refreshFinish(0);
		// Only later pages roll the page number back, so a failed load-more asks for the same page
		// again; a failed refresh just stops the indicator.
		if (page > 1) {
			page--;
			listView.finishLoading();
		}
	}
}
