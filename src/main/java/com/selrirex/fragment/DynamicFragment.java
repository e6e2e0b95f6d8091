/*
 * Shows the signed-in user's feed of dynamics in a pull-to-refresh list, paged by the page field.
 * The refresh listener resets page to 1 and the load-more listener increments it, and each then
 * calls loadDynamics. The response comes back to HttpSucceed or HttpFail on this fragment. A
 * successful first page replaces the shared dynamics list, caches the raw JSON under
 * "getMyDynamic" and stores the newest item's time, while later pages append. A failed first page
 * rebuilds the list from that cache.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.DynamicListAdapter;
import com.selrirex.bean.DynamicBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.UserApi;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ACache;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

public final class DynamicFragment extends BaseFragment implements HttpCallback{
	private PullableListView listView;
	private PullToRefreshLayout refreshLayout;
	private TextView emptyTipsView;
	private ACache cache;
	private SharedPreferences preferences;
	private DynamicListAdapter adapter;
	/**
	 * DynamicItemClickListener reuses this for every item click, so it carries
	 * FLAG_ACTIVITY_CLEAR_TOP, set once in onCreateView, and any extras left by earlier clicks.
	 */
	Intent intent;//跳转设置;
	/**
	 * HttpSucceed and HttpFail read this to tell a refresh (1) from an appended page.
	 */
	int page=1;//页码;
	/**
	 * Each new adapter and the item click listener get this same list object, so it is emptied in
	 * place with removeAll rather than replaced.
	 */
	List<DynamicBean> dynamics=new ArrayList<DynamicBean>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		view=inflater.inflate(R.layout.fragment_main_dynamic, null,true);
		context=getActivity();
		cache=ACache.get(context, "JSON");//缓存文件;
		preferences=context.getSharedPreferences("userconfig", 0);
		emptyTipsView=(TextView)view.findViewById(R.id.refreshtv_nodatatips);
		listView=(PullableListView)view.findViewById(R.id.refresh_listview);
		refreshLayout=(PullToRefreshLayout)view.findViewById(R.id.refresh_view);
		listView.setDivider(null);
		listView.setDividerHeight(1);
		refreshLayout.setOnRefreshListener(new DynamicRefreshListener(this));//刷新监听;
		listView.setOnLoadListener(new DynamicLoadMoreListener(this));//加载更的监听;
		intent=new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		//加载文字提示;
		emptyTipsView.setText("关注知食精英，获取更多动态~");
		FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)emptyTipsView.getLayoutParams();
		// Pushes the empty tip down by a quarter of the screen width, for example 270 px on a 1080
		// px wide screen.
		params.topMargin=ScreenUtils.getScreenWidth((Activity)context)/4;
		emptyTipsView.setLayoutParams(params);
		listView.setOnItemClickListener(new DynamicItemClickListener(this));
		return view;
	}
	//加载数据;
	public void loadDynamics() 
	{
		MyApplication.getPeopleApi();
		// The result arrives later in HttpSucceed or HttpFail, and page still holds the value it
		// had when the request went out.
		UserApi.getMyDynamic(page, DynamicBean[].class, this);
	}
	@Override
	public <T> void HttpSucceed(int mStatusCode, String bodyString, T body) {
		DynamicBean[] data=(DynamicBean[])body;
		if (page==1) 	// 第一次，或刷新而已;
		{
			if (data.length==0) 
			{
				emptyTipsView.setVisibility(View.VISIBLE);
				cache.remove("getMyDynamic");//没有数据，就删除缓存;
				dynamics.removeAll(dynamics);
				if (adapter!=null) 
				{
					adapter.notifyDataSetChanged();
				}
			}
			else
			{
				cache.remove("getMyDynamic");//删除旧缓存;
				cache.put("getMyDynamic", bodyString);//保存缓存;
				emptyTipsView.setVisibility(View.GONE);
				dynamics.removeAll(dynamics);
				for (DynamicBean dynamic : data) 
				{
					dynamics.add(dynamic);
				}
				adapter=new DynamicListAdapter(context, dynamics);
				listView.setAdapter(adapter);
				SharedPreferences.Editor editor=preferences.edit();
				// Long.parseLong throws if the movement time is not a numeric string.
				editor.putLong("campaignTime", Long.parseLong(dynamics.get(0).getMovementTime()));//保存最新一条动态的时间;
				editor.commit();
			}
			refreshLayout.refreshFinish(0);//刷新结束
			// Sent after every first-page success, empty or not, with type "Dynamic" as its only
			// extra.
			Intent intent=new Intent("android.internet.mainMessageTips");
			intent.putExtra("type", "Dynamic");
			context.sendBroadcast(intent);
		}
		else
		{
			for (DynamicBean dynamic : data) 
			{
				dynamics.add(dynamic);
			}
			adapter.notifyDataSetChanged();
			listView.finishLoading();
		}
		// Ten or more items counts as a full page, so auto-load stays on; a page of 7 turns it off
		// and further scrolling requests nothing.
		if (data.length>=10) 
		{
			listView.setAutoLoad(true);//还有更多数据
		}
		else
		{
			listView.setAutoLoad(false);//没有更多数据
		}
	}
	@Override
	public void HttpFail(int mStatusCode) {
		// A failed first page falls back to the cache. A later-page failure leaves the list as it is.
		if (page==1) 
		{
			emptyTipsView.setVisibility(View.GONE);
			refreshLayout.refreshFinish(0);//刷新结束
			try {
				// getAsString returns the JSON saved by the last non-empty first page; if there is
				// no cache or it fails to parse, control lands in the catch and the empty tip is
				// shown.
				DynamicBean[] data=MyApplication.getMapper().readValue(cache.getAsString("getMyDynamic"), DynamicBean[].class);
				dynamics.removeAll(dynamics);
				for (DynamicBean dynamic : data) 
				{
					dynamics.add(dynamic);
				}
				adapter=new DynamicListAdapter(context, dynamics);
				listView.setAdapter(adapter);
				listView.setAutoLoad(false);//加载失败
			} catch (Exception e) {
				emptyTipsView.setVisibility(View.VISIBLE);
				listView.setAutoLoad(false);//加载失败
			}
		}
		else
		{
			// Undoes the increment made by the load-more listener, so the next load-more asks for
			// the same page again.
			page--;
			listView.finishLoading();
		}
	}
}
