/*
 * Shows the user's blacklist in a pull-to-refresh list. A pull runs BlackListRefreshListener,
 * which asks the people API for the list with this fragment as callback. HttpSucceed or HttpFail
 * then rebuilds the rows or shows the empty tip, and ends the refresh. Scroll loading is switched
 * off, so the whole list comes in one reply. BlackListItemClickListener reads the package-private
 * blackList and the inherited context to open the tapped user's home page.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.adapter.MyBlackListAdapter;
import com.selrirex.bean.MyAttentionBlackListBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;

/**
 * @Description: 黑名单Fragment
 */
public final class BlackListFragment extends BaseFragment implements HttpCallback {

	private PullToRefreshLayout refreshLayout;
	private PullableListView listView;
	private TextView emptyTips;// 空数据时提示
	private MyBlackListAdapter adapter;

	/**
	 * Rows behind the adapter; the item click listener looks entries up by clicked position, so
	 * this order must match the rows on screen.
	 */
	ArrayList<MyAttentionBlackListBean> blackList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.pulltorefreshlayout, null);
		context = getActivity();
		listView = (PullableListView) view.findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
		emptyTips = (TextView) view.findViewById(R.id.refreshtv_nodatatips);

		listView.setDivider(context.getResources().getDrawable(R.color.line));
		listView.setDividerHeight(1);

		blackList = new ArrayList<MyAttentionBlackListBean>();

		// No paging here: no load listener is set, and both scroll loading and auto-load are
		// turned off.
		listView.setScrollLoadEnabled(false);
		listView.setAutoLoad(false);

		emptyTips.setText("还没有知食分子惹毛你喔~");
		FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) emptyTips
				.getLayoutParams();
		// Pushes the tip down by a quarter of the screen height, e.g. a 1920 px tall screen gives
		// a 480 px top margin.
		params2.topMargin = ScreenUtils.getScreenHeight((Activity) context) / 4;
		emptyTips.setLayoutParams(params2);

		refreshLayout.setOnRefreshListener(new BlackListRefreshListener(this));

		listView.setOnItemClickListener(new BlackListItemClickListener(this));

		return view;
	}

	@Override
	public <T> void HttpSucceed(int operatorFlag, String message, T t) {
		MyAttentionBlackListBean[] attentionList = (MyAttentionBlackListBean[]) t;
		// An empty reply shows the tip and clears the earlier rows.
		if (attentionList.length == 0) {
			emptyTips.setVisibility(View.VISIBLE);
			blackList.clear();
			adapter = new MyBlackListAdapter(context, blackList);
			listView.setAdapter(adapter);
		} else {
			emptyTips.setVisibility(View.GONE);
			// Empties the list in place before copying the reply, so a repeated refresh never
			// doubles the rows.
			blackList.removeAll(blackList);
			for (MyAttentionBlackListBean attentionBean : attentionList) {
				blackList.add(attentionBean);
			}

			adapter = new MyBlackListAdapter(context, blackList);
			listView.setAdapter(adapter);
		}
		refreshLayout.refreshFinish(0);
	}

	@Override
	public void HttpFail(int operatorFlag) {
		// A failed request shows the tip but keeps any rows that were already listed.
		emptyTips.setVisibility(View.VISIBLE);
		refreshLayout.refreshFinish(0);
	}

}
