/*
 * Reuses FriendHomeCollect's views and paging but swaps the request and the list for the user's
 * own recipes. getData first copies the collect tab's bean into the header, then posts through
 * HttpHelper with this fragment as the HttpCallback. HttpSucceed and HttpFail both end in
 * showPage, which settles the spinner, the empty text, auto-load, and the refresh or load-more.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.RecipeActivity;
import com.selrirex.adapter.MyMenuAdapter;
import com.selrirex.bean.MyMenuBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.HttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Recipes tab of the old user page (FriendHome): the collect tab's header over the recipes the
 * user published (getMyMenu.asp for friendId). A tap opens the recipe.
 */
public class MenuFragment extends FriendHomeCollect implements HttpCallback, AdapterView.OnItemClickListener {
	ArrayList<MyMenuBean> menus = new ArrayList<MyMenuBean>();
	MyMenuAdapter menuAdapter;

	public static Fragment newInstance(String targetId) {
		MenuFragment newFragment = new MenuFragment();
		Bundle bundle = new Bundle();
		bundle.putString("targetId", targetId);
		newFragment.setArguments(bundle);
		return newFragment;
	}

	/** The header shows what the collect tab loaded about the user. */
	void useCollectHeader() {
		// Looks up the sibling fragment by the tag "homeCollect". If it is absent or has not
		// loaded yet (isAttention is null), this header keeps its own bean and label.
		FriendHomeCollect collect = (FriendHomeCollect) getFragmentManager().findFragmentByTag("homeCollect");
		if (collect != null && collect.collectBean.getIsAttention() != null) {
			collectBean = collect.collectBean;
			attentionText.setText(collectBean.getIsAttention().equals("1") ? "已关注" : "关注");
		}
		// Set on each getData, replacing any item listener the parent installed, so taps go to
		// this class's onItemClick.
		listView.setOnItemClickListener(this);
	}

	@Override
	public void getData() {
		useCollectHeader();
		progressBar.setVisibility(View.VISIBLE);
		Map<String, String> params = new HashMap<String, String>();
		params.put("friendId", targetId);
		params.put("page", "" + page);
		params.put("pageSize", "10");
		// Response code 0 comes back to HttpSucceed and HttpFail, and both ignore it.
		HttpHelper.sendPostForObject("getMyMenu.asp", 0, this, params, MyMenuBean[].class);
	}

	public void setBitmaps(Bitmap bitmapIcon, Bitmap bitmapFuzzy) {
		setFuzzyImage(bitmapIcon, bitmapFuzzy);
	}

	@Override
	public <T> void HttpSucceed(int responseCode, String resultResponse, T result) {
		MyMenuBean[] beans = (MyMenuBean[]) result;
		if (page == 1) {
			menus.clear();
		}
		for (MyMenuBean bean : beans) {
			menus.add(bean);
		}
		if (menuAdapter == null) {
			menuAdapter = new MyMenuAdapter(context, menus);
			listView.setAdapter(menuAdapter);
		} else {
			menuAdapter.notifyDataSetChanged();
		}
		// The empty text is judged on the whole list, but auto-load on this page's count. For
		// example, page 2 returning 3 items keeps the earlier rows visible and stops auto-load.
		showPage(menus.isEmpty(), beans.length);
	}

	@Override
	public void HttpFail(int responseCode) {
		showPage(true, 0);
	}

	/**
	 * Called after every response. page decides which indicator ends, so page must not change
	 * while a request is still out.
	 */
	void showPage(boolean empty, int count) {
		progressBar.setVisibility(View.GONE);
		noDataText.setVisibility(empty ? View.VISIBLE : View.GONE);
		listView.setAutoLoad(count >= 10);
		if (page == 1) {
			refreshLayout.refreshFinish(0);
		} else {
			listView.finishLoading();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Uses the same header offset and bounds check as the collect tab, so tapping the header
		// opens nothing.
		int index = position - listView.getHeaderViewsCount();
		if (index >= 0 && index < menus.size()) {
			startActivity(new Intent(context, RecipeActivity.class).putExtra("menuId", menus.get(index).getMenuId()));
			openActivityAnim();
		}
	}
}
