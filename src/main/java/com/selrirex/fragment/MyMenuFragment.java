/*
 * Shows a recipe list with pull-to-refresh and load-more. MyMenuRefreshListener sets page to 1 and
 * MyMenuLoadListener increments it, and each then calls loadMenus. HttpSucceed and HttpFail branch
 * on page, replacing the list on page 1 and appending otherwise. An empty first page or a failed
 * refresh shows a tappable tip that opens AddMenu. onResume and onPause report the page to
 * analytics, and MyMenuItemClickListener reads menus by position.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.adapter.MyMenuAdapter;
import com.selrirex.activity.MyApplication;
import com.selrirex.bean.MyMenuBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;

/**
 * 我的菜谱
 */
public final class MyMenuFragment extends BaseFragment implements HttpCallback {
	
	private PullToRefreshLayout refreshLayout;
	private PullableListView listView;
	
	private TextView emptyTips;
	
	private MyMenuAdapter adapter;
	
	/**
	 * MyMenuItemClickListener reads this by position, so it must stay the list the adapter shows.
	 */
	ArrayList<MyMenuBean> menus;
	
	/*int 	–––––––––––––––––––––––––– ^_^ –––––––––––––––––– */
	/**当前页码，1 为刷新*/
	int page = 1;
	
	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.pulltorefreshlayout,  null, true);
		context = this.getActivity();
		
		emptyTips =  (TextView) view.findViewById(R.id.refreshtv_nodatatips);
		
		listView = (PullableListView) view.findViewById(R.id.refresh_listview);
		listView.setDivider(null);
		listView.setDividerHeight(1);
		
		refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
				
		menus = new ArrayList<MyMenuBean>();
		
		refreshLayout.setOnRefreshListener(new MyMenuRefreshListener(this));
		listView.setOnLoadListener(new MyMenuLoadListener(this));
		listView.setOnItemClickListener(new MyMenuItemClickListener(this));
						
		SpannableStringBuilder style =new SpannableStringBuilder("上传菜谱 ,秀一下你的厨艺吧~");   
		// Colours characters 0 to 3, the first four, yellow; SPAN_EXCLUSIVE_INCLUSIVE makes the
		// span widen over text inserted at its end.
		style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow)), 0,4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);      
		emptyTips.setText(style);	
		
		FrameLayout.LayoutParams layoutParams = 	(FrameLayout.LayoutParams)emptyTips.getLayoutParams();
		// Places the tip a quarter of the screen width down, e.g. 270 px on a 1080 px wide screen.
		layoutParams.topMargin = ScreenUtils.getScreenWidth((Activity) context)/4;					
		emptyTips.setLayoutParams(layoutParams);
		
		emptyTips.setOnClickListener(new MyMenuAddClickListener(this));
		
		return view;
	}

	public final void loadMenus(){
		MyApplication.getPeopleApi().getMyMenu(page, MyMenuBean[].class, this);
	}
	
	@Override public final void onResume() {
		super.onResume();
		// onPageStart here pairs with onPageEnd in onPause under the same page name, so the two
		// names must change together.
		MobclickAgent.onPageStart("MainMyInfoMenu");
	}
	
	@Override public final void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainMyInfoMenu");
	}

	@Override public final <T> void HttpSucceed(int requestId, String resultJson, T result) {
		MyMenuBean[] menu = (MyMenuBean[])result;
		
		if(page == 1){
			// Cleared before the length check, so an empty first page also empties the list.
			menus.removeAll(menus);
			
			if(menu.length == 0){
				emptyTips.setVisibility(View.VISIBLE);
			}else{
				emptyTips.setVisibility(View.GONE);
				for (MyMenuBean item : menu) {
					menus.add(item);
				}
			}
			adapter = new MyMenuAdapter( context, menus);
			listView.setAdapter(adapter);
			refreshLayout.refreshFinish(0);
		}else{
			for (MyMenuBean item : menu) {
				menus.add(item);
			}
			adapter.notifyDataSetChanged();
			listView.finishLoading();
		}
		// Ten or more items counts as a full page and keeps auto-load on; a page of 7 is taken as
		// the last and turns it off.
		if(menu.length >= 10) listView.setAutoLoad(true);
		else listView.setAutoLoad(false);
	}
	/**
	 * A failed refresh shows the tip and closes the refresh indicator. A failed later page ends the
	 * loading state.
	 */
	@Override public final void HttpFail(int requestId) {
		if(page == 1)  {
			emptyTips.setVisibility(View.VISIBLE);
			refreshLayout.refreshFinish(0);
		}else{
			// Undoes the increment from MyMenuLoadListener, so the next load asks for the same
			// page again.
			page--;
			listView.finishLoading();
		}
	}
}
