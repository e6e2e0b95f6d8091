/*
 * Lists the fans of the user whose id arrives through newInstance, page by page, in a
 * pull-to-refresh list. A pull resets page to 1 and a load-more raises it, and both go through
 * loadFans, which asks the people API with this fragment as callback. HttpSucceed rebuilds the
 * rows on page 1 and appends them on later pages, and turns auto-load on only after a full page.
 * HttpFail shows the tip on page 1 or steps page back. The item click listener reads fansList to
 * open a fan's home page.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.MyAttentionAdapter;
import com.selrirex.bean.MainMyAttentionBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;

/**
 * @Description: 粉丝Fragment
 */
public final class FriendFansFragment extends BaseFragment implements HttpCallback {

	private PullableListView listView;

	private PullToRefreshLayout refreshLayout;
	private TextView emptyTips;// 空数据时提示
	private MyAttentionAdapter adapter;

	ArrayList<MainMyAttentionBean> fansList;
	
	private String friendId;

	/**
	 * Page to request next; it starts at 1, refresh resets it and load-more raises it before
	 * loadFans runs.
	 */
	int page = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.pulltorefreshlayout, null, true);
		context = getActivity();
		
		// Needs the arguments that newInstance creates.
		friendId = getArguments().getString("friendId");
		
		emptyTips = (TextView) view.findViewById(R.id.refreshtv_nodatatips);
		listView = (PullableListView) view.findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);

		refreshLayout.setOnRefreshListener(new FriendFansRefreshListener(this));
		listView.setOnLoadListener(new FriendFansLoadListener(this));

		emptyTips.setText("这是一位安静的知食分子,\n相信总有一天他能让你感受到美食的奇迹~");
		int height = ScreenUtils.getScreenHeight((Activity) context);
		FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) emptyTips.getLayoutParams();
		params2.topMargin = (int) (height / 4);
		emptyTips.setLayoutParams(params2);

		fansList = new ArrayList<MainMyAttentionBean>();

		listView.setOnItemClickListener(new FriendFansItemClickListener(this));
		
		return view;
	}

	public static Fragment newInstance(String friendId) {
		FriendFansFragment instance = new FriendFansFragment();
		Bundle bundle = new Bundle();
		bundle.putString("friendId", friendId);
		instance.setArguments(bundle);
		return instance;
	}

	public void loadFans() {
		MyApplication.getPeopleApi().getMyFans(friendId,
				page, MainMyAttentionBean[].class, this);
	}

	@Override
	public <T> void HttpSucceed(int operatorFlag, String message, T t) {
		MainMyAttentionBean[] attentionList = (MainMyAttentionBean[]) t;
		// On page 1, results replace the list and adapter; an empty page 1 shows the tip and clears
		// the old rows.
		if(page == 1){
			if (attentionList.length == 0) {
				emptyTips.setVisibility(View.VISIBLE);
				fansList.removeAll(fansList);
				adapter = new MyAttentionAdapter(context,fansList);
				listView.setAdapter(adapter);
			} else {
				emptyTips.setVisibility(View.GONE);
				fansList.removeAll(fansList);
				for (MainMyAttentionBean attentionTaBean : attentionList) {
					fansList.add(attentionTaBean);
				}

				adapter = new MyAttentionAdapter(context,fansList);
				listView.setAdapter(adapter);
			}
			refreshLayout.refreshFinish(0);
		}else{
			for(MainMyAttentionBean attentionTaBean : attentionList){
				fansList.add(attentionTaBean);
			}
			// Reuses the adapter built for page 1, which wraps this same list, so notifying it is
			// enough to show the new rows.
			adapter.notifyDataSetChanged();
			listView.finishLoading();
		}

		// A page of 10 or more may have a next one, so auto-load stays on; e.g. 6 fans on page 3
		// turns it off.
		if(attentionList.length >=10){
			listView.setAutoLoad(true);
		}else{
			listView.setAutoLoad(false);
		}
	}

	@Override
	public void HttpFail(int operatorFlag) {
		if(page == 1){
			emptyTips.setVisibility(View.VISIBLE);
			refreshLayout.refreshFinish(0);			
		}else{
			// Rolls back the increment from FriendFansLoadListener, so the failed page is asked
			// for again on the next load-more.
			page--;
			listView.finishLoading();
		}
	}
}
