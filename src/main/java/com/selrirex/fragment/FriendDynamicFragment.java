/*
 * Lists a given user's activity feed page by page. newInstance stores the friend id in the
 * arguments, and onCreateView reads it. onCreateView also wires a refresh listener that resets
 * page to 1 and a load listener that raises it, and both call loadDynamics. HttpSucceed replaces
 * the rows on page 1 and appends them on later pages, and turns auto-load on only when a page
 * comes back full; HttpFail steps page back. The item click listener reuses this fragment's intent
 * field to open the matching detail screen.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.DynamicListAdapter;
import com.selrirex.bean.DynamicBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 好友动态Fragment
 */
public final class FriendDynamicFragment extends BaseFragment implements HttpCallback {

	private PullToRefreshLayout refreshLayout;
	private PullableListView listView;
	private TextView emptyTips;// 空数据时提示
	private DynamicListAdapter adapter;

	List<DynamicBean> dynamicList;
	private String friendId;

	/**
	 * Page being requested, starting at 1; the reply handlers read it to choose between replacing
	 * and appending.
	 */
	int page = 1;
	/**
	 * Shared Intent that the item click listener fills and starts; a new one is made each time the
	 * view is created.
	 */
	Intent intent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.pulltorefreshlayout, null, true);
		context = getActivity();
		// Needs arguments that hold friendId, as newInstance sets them.
		friendId = getArguments().getString("friendId");

		listView = (PullableListView) view.findViewById(R.id.refresh_listview);
		emptyTips = (TextView) view.findViewById(R.id.refreshtv_nodatatips);
		refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);

		listView.setDivider(null);
		listView.setDividerHeight(1);

		dynamicList = new ArrayList<DynamicBean>();
		intent = new Intent();

		refreshLayout.setOnRefreshListener(new FriendDynamicRefreshListener(this));

		listView.setOnLoadListener(new FriendDynamicLoadListener(this));

		emptyTips.setText("关注知食精英，获取更多动态~");
		int height = ScreenUtils.getScreenHeight((Activity) context);
		FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) emptyTips
				.getLayoutParams();
		params2.topMargin = (int) (height / 4);
		emptyTips.setLayoutParams(params2);

		listView.setOnItemClickListener(new FriendDynamicItemClickListener(this));

		return view;
	}

	public static Fragment newInstance(String friendId) {
		FriendDynamicFragment instance = new FriendDynamicFragment();
		Bundle bundle = new Bundle();
		bundle.putString("friendId", friendId);
		instance.setArguments(bundle);
		return instance;
	}

	public void loadDynamics() {
		MyApplication.getPeopleApi().getUserDynamic(friendId, page,
				DynamicBean[].class, this);
	}

	@Override
	public <T> void HttpSucceed(int operatorFlag, String message, T t) {
		DynamicBean[] dynamicListBean = (DynamicBean[]) t;
		// On page 1, results replace the list and adapter; an empty page 1 shows the tip and
		// clears the old rows.
		if (page == 1) {
			if (dynamicListBean.length == 0) {
				emptyTips.setVisibility(View.VISIBLE);
				dynamicList.removeAll(dynamicList);
				adapter = new DynamicListAdapter(context, dynamicList);
				listView.setAdapter(adapter);
			} else {
				emptyTips.setVisibility(View.INVISIBLE);
				dynamicList.removeAll(dynamicList);
				for (DynamicBean dyBean : dynamicListBean) {
					dynamicList.add(dyBean);
				}

				adapter = new DynamicListAdapter(context, dynamicList);
				listView.setAdapter(adapter);
			}
			refreshLayout.refreshFinish(0);
		} else {
			// Later pages append to the list that the page-1 adapter wraps, so notifying that
			// adapter is enough.
			for (DynamicBean bean2 : dynamicListBean) {
				dynamicList.add(bean2);
			}
			adapter.notifyDataSetChanged();
			listView.finishLoading();
		}

		// Ten or more items counts as a full page, so more may follow: e.g. 10 items keeps
		// auto-load on, while 4 turns it off and ends paging.
		if (dynamicListBean.length >= 10) {
			listView.setAutoLoad(true);
		} else {
			listView.setAutoLoad(false);
		}
	}

	@Override
	public void HttpFail(int operatorFlag) {
		if (page == 1) {
			emptyTips.setVisibility(View.VISIBLE);
			refreshLayout.refreshFinish(0);
		} else {
			// Undoes the increment made by the load listener, so the next load-more asks for the
			// same page again.
			page--;
			listView.finishLoading();
		}
	}
}
