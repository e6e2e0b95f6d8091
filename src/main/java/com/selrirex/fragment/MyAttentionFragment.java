/*
 * Lists the logged-in user's fans in a pull-to-refresh list. A refresh sets page to 1, a load-more
 * raises it, and loadFans sends the request with this fragment as callback. HttpSucceed and
 * HttpFail then update the rows, the empty tip and the loading indicators. The fields have package
 * access because the listeners in this package read and write them, including the Volley request,
 * response and error listeners.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.MyAttentionAdapter2;
import com.selrirex.bean.MainMyAttentionBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;

/**
 * @Description: 我的粉丝Fragment
 */
public final class MyAttentionFragment extends BaseFragment implements HttpCallback {

	PullToRefreshLayout refreshLayout;
	PullableListView listView;
	TextView emptyTips;// 空数据时提示
	MyAttentionAdapter2 adapter;

	ArrayList<MainMyAttentionBean> dataList;
	
	/**
	 * Current page; HttpFail lowers it after a failed load-more, so that same page is asked for
	 * again.
	 */
	int page = 1;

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

		dataList = new ArrayList<MainMyAttentionBean>();

		emptyTips.setText("努力吧知食分子,总有一天他们会关注你的~");
		FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) emptyTips
				.getLayoutParams();
		// The top margin is a quarter of the screen height, e.g. 480 px on a 1920 px tall screen.
		params2.topMargin = ScreenUtils.getScreenHeight((Activity) context) / 4;
		emptyTips.setLayoutParams(params2);

		refreshLayout.setOnRefreshListener(new MyAttentionRefreshListener(this));
		listView.setOnLoadListener(new MyAttentionLoadListener(this));
		
		listView.setOnItemClickListener(new MyAttentionItemClickListener(this));

		return view;
	}

	/**
	 * Asks for the current page of the logged-in user's fans, once; the reply reaches HttpSucceed.
	 */
	public void loadFans() {
		MyApplication.getPeopleApi().getMyFans(MyApplication.getLoginBean().getUserID(),
				page, MainMyAttentionBean[].class, this);
	}

	@Override
	public <T> void HttpSucceed(int operatorFlag, String message, T t) {
		MainMyAttentionBean[] attentionList = (MainMyAttentionBean[]) t;
		// On page 1 the list is cleared first in both cases and a new adapter is built, so an
		// empty reply leaves no old rows.
		if(page == 1){
			dataList.removeAll(dataList);
			if (attentionList.length == 0) {
				emptyTips.setVisibility(View.VISIBLE);
			} else {
				emptyTips.setVisibility(View.GONE);
				for (MainMyAttentionBean bean : attentionList) {
					dataList.add(bean);
				}

			}
			adapter = new MyAttentionAdapter2(context, dataList);
			listView.setAdapter(adapter);
			refreshLayout.refreshFinish(0);
		}else{
			for (MainMyAttentionBean bean : attentionList) {
				dataList.add(bean);
			}
			// Later pages depend on the adapter made for page 1, which holds this same list.
			adapter.notifyDataSetChanged();
			listView.finishLoading();
		}
		// A page of ten or more keeps auto-load on; e.g. 3 results turns it off and stops further
		// load-more.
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
			page--;
			listView.finishLoading();
		}
	}

}
