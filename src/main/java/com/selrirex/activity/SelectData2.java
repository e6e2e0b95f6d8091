/*
 * Lists recipe search results from MenuApi: the "type" extra chooses a keyword search ("0") or a
 * material search ("1") on the "value" extra, which also becomes the title. This activity is its
 * own refresh, load-more, item-click, click and HTTP callback. onRefresh and loadMore set page and
 * call MenuApi, and HttpSucceed or HttpFail read that same page to choose between replacing and
 * appending. The add button opens a login dialog when there is no user ID, and otherwise opens
 * AddMenu and closes this screen.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.adapter.MenuListAdapter;
import com.selrirex.bean.SelectDataBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.net.MenuApi;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.nhaarman.listviewanimations.swinginadapters.prepared.ScaleInAnimationAdapter;
import com.yufan.selrirex.R;

import java.util.ArrayList;

/**
 * 搜索结果列表
 */
public class SelectData2 extends BaseAactivity implements View.OnClickListener, AdapterView.OnItemClickListener, HttpCallback, PullToRefreshLayout.OnRefreshListener, PullableListView.OnLoadListener{

	private String type;
	private String value;
	private PullableListView listView;
	private PullToRefreshLayout refreshLayout;
	private ScaleInAnimationAdapter adapter;
	/**
	 * One-based page; HttpSucceed and HttpFail read it, so it must still match the request being
	 * answered.
	 */
	private int page = 1;
	private ArrayList<SelectDataBean> items = new ArrayList<SelectDataBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectdata);
		context = this;
		listView = (PullableListView) findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		type = getIntent().getStringExtra("type");
		value = getIntent().getStringExtra("value");
		listView.setOnLoadListener(this);
		listView.setOnItemClickListener(this);
		refreshLayout.setOnRefreshListener(this);
		findViewById(R.id.selectdata_btn_addmenu).setOnClickListener(this);
		listView.setDividerHeight(0);
		if (getIntent().getStringExtra("value") == null) {
			initBackTitle("搜索结果");
		} else {
			initBackTitle(getIntent().getStringExtra("value"));
		}
	}

	@Override
	public <T> void HttpSucceed(int RequestCode, String result, T t) {
		SelectDataBean[] bean = (SelectDataBean[]) t;
		// Page 1 clears items and builds a fresh animated adapter; later pages append and notify
		// the adapter that a page-1 reply created.
		if (page == 1) {
			items.removeAll(items);
			if (bean.length == 0) {
				// With no results the tips layout shows, and the adapter over the empty list is
				// still installed so a later refresh can replace it.
				findViewById(R.id.selectdata_layout_tips).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.selectdata_layout_tips).setVisibility(View.GONE);
				for (SelectDataBean a : bean) {
					items.add(a);
				}
			}
			MenuListAdapter bokeListAdapter = new MenuListAdapter(context, items);
			adapter = new ScaleInAnimationAdapter(bokeListAdapter);
			adapter.setAbsListView(listView);
			adapter.setAnimationDelayMillis(100);
			listView.setAdapter(adapter);
			refreshLayout.refreshFinish(0);
		} else {
			for (SelectDataBean a : bean) {
				items.add(a);
			}
			adapter.notifyDataSetChanged();
			listView.finishLoading();
		}
		// A reply of 10 or more items leaves auto-loading on; fewer marks the end, for example 4
		// items on page 2 stop loading.
		if (bean.length >= 10) {
			listView.setAutoLoad(true);
		} else {
			listView.setAutoLoad(false);
		}
	}

	@Override
	public void HttpFail(int RequestCode) {
		if (page == 1) {
			refreshLayout.refreshFinish(0);
			findViewById(R.id.selectdata_layout_tips).setVisibility(View.VISIBLE);
		} else {
			// Undoing the increment from loadMore makes the next load retry the failed page: a
			// failure on page 3 leaves page at 2, so the retry asks for 3 again.
			page--;
			listView.finishLoading();
		}
	}

	@Override
	public final void loadMore() {
		page++;
		if (type.equals("0")) {
			MyApplication.getMenuApi();
			MenuApi.searchByKeys(page,value, SelectDataBean[].class, this);
		} else if (type.equals("1")) {
			MyApplication.getMenuApi();
			MenuApi.searchByMaterial(page, value, SelectDataBean[].class, this);
		}
	}

	@Override
	public final void onRefresh() {
		page = 1;
		if (type.equals("0")) {
			MyApplication.getMenuApi();
			MenuApi.searchByKeys(page,value, SelectDataBean[].class, this);
		} else if (type.equals("1")) {
			MyApplication.getMenuApi();
			MenuApi.searchByMaterial(page, value, SelectDataBean[].class, this);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(context, RecipeActivity.class);
		intent.putExtra("menuId", items.get(position).getMenuId());
		// If RecipeActivity is already in the back stack, CLEAR_TOP finishes the activities above
		// it instead of stacking another copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		openActivityAnim();
	}
	
	@Override
	public void onClick(View v) {
		// A null user ID opens the login dialog instead of AddMenu.
		if(MyApplication.getLoginBean().getUserID()==null){
			new LoginDialog(context, new SelectData2EmptyListener(this)).show();
		}else{
			startActivity(new Intent(context, AddMenu.class));
			// Finishing after starting AddMenu removes this list from the back stack.
			finish();
			openActivityAnim();
        }
	}

}
