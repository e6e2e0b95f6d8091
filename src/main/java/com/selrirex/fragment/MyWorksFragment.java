/*
 * Shows a paged list of works with pull-to-refresh and load-more. MyWorksRefreshListener sets page
 * to 1 and MyWorksLoadListener increments it, and each then calls loadWorks. HttpSucceed replaces
 * works and builds a new adapter on page 1, and appends and notifies on later pages. HttpFail
 * either shows the empty tip or steps page back. onResume and onPause report the page to
 * analytics, and MyWorksItemClickListener reads works by position.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.adapter.MyWorksAdapter;
import com.selrirex.activity.MyApplication;
import com.selrirex.bean.MyWorksBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;

/**
 * 我的作品
 */
public final class MyWorksFragment extends BaseFragment implements HttpCallback {
	
	private PullToRefreshLayout refreshLayout;
	private PullableListView listView;
	
	private TextView emptyTips;
	
	private MyWorksAdapter adapter;
	
	/*int 	–––––––––––––––––––––––––– ^_^ –––––––––––––––––– */
	int page = 1;
	
	/*Object 	–––––––––––––––––––––––– ^_^ –––––––––––––––––– */
	ArrayList<MyWorksBean> works = new ArrayList<MyWorksBean>();
	
	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.pulltorefreshlayout,  null, true);
		context = this.getActivity();
		
		emptyTips =  (TextView) view.findViewById(R.id.refreshtv_nodatatips);
		
		listView = (PullableListView) view.findViewById(R.id.refresh_listview);
		listView.setDivider(null);
		listView.setDividerHeight(1);
		
		refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
		
		refreshLayout.setOnRefreshListener(new MyWorksRefreshListener(this));
		listView.setOnLoadListener(new MyWorksLoadListener(this));
		listView.setOnItemClickListener(new MyWorksItemClickListener(this));
		
		emptyTips.setText("找一个你喜欢的菜谱,挑战一下吧~");		
		FrameLayout.LayoutParams layoutParams = 	(FrameLayout.LayoutParams)emptyTips.getLayoutParams();
		// Places the tip a quarter of the screen width down, e.g. 270 px on a 1080 px wide screen.
		layoutParams.topMargin = ScreenUtils.getScreenWidth((Activity) context)/4;					
		emptyTips.setLayoutParams(layoutParams);
		
		return view;
	}

	public final void loadWorks(){
		MyApplication.getPeopleApi().getMyWorks(page, MyWorksBean[].class, this);
	}
	
	@Override public final void onResume() {
		super.onResume();
		// Pairs with onPageEnd in onPause under the same page name, so the two names must change
		// together.
		MobclickAgent.onPageStart("MainMyInfoWorks");
	}
	
	@Override public final void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainMyInfoWorks");
	}

	@Override public final <T> void HttpSucceed(int requestId, String resultJson, T result) {
		MyWorksBean[] mywork= (MyWorksBean[])result;
		
		if(page == 1){
			// Cleared before the length check, so an empty first page also empties the list.
			works.removeAll(works);
			
			if(mywork.length == 0){
				emptyTips.setVisibility(View.VISIBLE);
			}else{
				emptyTips.setVisibility(View.GONE);
				for (MyWorksBean item : mywork) {
					works.add(item);
				}
			}
			
			adapter = new MyWorksAdapter( context, works);
			listView.setAdapter(adapter);
			refreshLayout.refreshFinish(0);
		}else{
			for (MyWorksBean item : mywork) {
				works.add(item);
			}
			adapter.notifyDataSetChanged();
			listView.finishLoading();
		}
		// Ten or more items counts as a full page and keeps auto-load on; a page of 7 is taken as
		// the last and turns it off.
		if(mywork.length >= 10) listView.setAutoLoad(true);
		else listView.setAutoLoad(false);
	}
	@Override public final void HttpFail(int requestId) {
		if(page == 1)  {
			// A failed refresh shows the tip even if the list still holds items from an earlier
			// load.
			emptyTips.setVisibility(View.VISIBLE);
			refreshLayout.refreshFinish(0);
		}else{
			// Undoes the increment from MyWorksLoadListener, so the next load asks for the same
			// page again.
			page--;
			listView.finishLoading();
		}
	}
}
