/*
 * Shows lottery winner announcements as a pull-to-refresh list, 10 items per page. The refresh,
 * load-more and item-click listeners are handed this activity. loadWinners fetches the page held
 * in page, and HttpSucceed either replaces the list for page 1 or appends any later page. Whether
 * more pages load automatically depends on whether the last reply held a full page.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.adapter.LuckyDrawNoticeAdapter;
import com.selrirex.bean.LuckyDrawNoticeListBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.HttpHelper;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullablePinnedHeaderListView;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LuckyDrawNoticeList extends BaseAactivity implements HttpCallback {
	private TextView emptyTips;
	private PullToRefreshLayout refreshLayout;
	private PullablePinnedHeaderListView listView;

	List<LuckyDrawNoticeListBean> winners;
	private LuckyDrawNoticeAdapter winnersAdapter;
	/**
	 * The page to request, starting at 1. Page 1 replaces the list, and any higher page appends to
	 * it.
	 */
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_luckydrawnoticelist);
		getWindow().setBackgroundDrawable(null);
		context = this;

		emptyTips = (TextView) findViewById(R.id.refreshtv_nodatatips);
		listView = (PullablePinnedHeaderListView) findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);

		winners = new ArrayList<LuckyDrawNoticeListBean>();

		refreshLayout.setOnRefreshListener(new NoticeRefreshListener(this));
		listView.setOnLoadListener(new NoticeLoadMoreListener(this));
		listView.setOnItemClickListener(new WinnerAddressClickListener(this));

		// 调整提示文字位置，为“列表为空”
		emptyTips.setText("稍等等，就要开奖啦~");
		// The empty tip sits a quarter of the screen width from the top, e.g. a 1080 px width
		// gives a 270 px top margin.
		int top = ScreenUtils.getScreenWidth((Activity) context);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) emptyTips
				.getLayoutParams();
		params.topMargin = top / 4;
		emptyTips.setLayoutParams(params);
		initBackTitle("中奖公告");
	}

	/**
	 * 获取中奖公告
	 */
	public void loadWinners() {
		MyApplication.getProductApi();
		Map<String, String> params = new HashMap<String, String>();
		// Task id 0; the reply is requested as an array of winner beans, 10 per page.
		params.put("page", String.valueOf(page));
		params.put("pageSize", "10");
		HttpHelper.sendPostForObject("getlotterywiners.asp", 0, this, params,
				LuckyDrawNoticeListBean[].class);
	}

	@Override
	public <T> void HttpSucceed(int taskId, String response, T object) {
		LuckyDrawNoticeListBean bean[] = (LuckyDrawNoticeListBean[]) object;
		if (page == 1) {
			// Removing the list from itself empties it, and the old adapter is told about this
			// before a new one is built over the same list.
			winners.removeAll(winners);
			if (winnersAdapter != null) {
				winnersAdapter.notifyDataSetChanged();
			}
			// An empty first page shows the tip instead of building a new adapter.
			if (bean.length == 0) {
				emptyTips.setVisibility(View.VISIBLE);
			} else {
				emptyTips.setVisibility(View.GONE);
				for (LuckyDrawNoticeListBean winner : bean) {
					winners.add(winner);
				}
				winnersAdapter = new LuckyDrawNoticeAdapter(context, winners);
				listView.setAdapter(winnersAdapter);
			}
			refreshLayout.refreshFinish(0);
		} else {
			// Later pages are appended to the list the adapter already holds.
			for (LuckyDrawNoticeListBean winner : bean) {
				winners.add(winner);
			}
			winnersAdapter.notifyDataSetChanged();
			listView.finishLoading();
		}
		// A full page of 10 or more keeps auto-load on; a reply of 7 items, for example, turns it
		// off.
		if (bean.length >= 10) {
			listView.setAutoLoad(true);
		} else {
			listView.setAutoLoad(false);
		}
	}

	@Override
	public void HttpFail(int taskId) {
		// A failed first page shows the empty tip and ends the pull.
		if (page == 1) {
			emptyTips.setVisibility(View.VISIBLE);
			refreshLayout.refreshFinish(0);
		} else {
			// A failed later page steps page back by one, so the next load asks for that same page
			// again.
			page--;
			listView.finishLoading();
		}
	}

}
