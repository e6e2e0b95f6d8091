/*
 * Inherits MenuFragment's header reuse, showPage and HTTP callback wiring, and overrides only the
 * request, the list it fills and the tap target. Its works list and adapter are separate from the
 * inherited menus list, which this class never fills.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.WorksDetails;
import com.selrirex.adapter.MyWorksAdapter;
import com.selrirex.bean.MyWorksBean;
import com.selrirex.net.HttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Works tab of the old user page (FriendHome): the collect tab's header over the dishes the user
 * made (getMyWorks.asp for friendId). A tap opens the works.
 */
public class WorksFragment extends MenuFragment {
	ArrayList<MyWorksBean> works = new ArrayList<MyWorksBean>();
	MyWorksAdapter worksAdapter;

	public static Fragment newInstance(String targetId) {
		WorksFragment newFragment = new WorksFragment();
		Bundle bundle = new Bundle();
		bundle.putString("targetId", targetId);
		newFragment.setArguments(bundle);
		return newFragment;
	}

	@Override
	public void getData() {
		useCollectHeader();
		progressBar.setVisibility(View.VISIBLE);
		Map<String, String> params = new HashMap<String, String>();
		params.put("friendId", targetId);
		params.put("page", "" + page);
		params.put("pageSize", "10");
		// Uses the same paging as the recipes tab, 10 per page, so showPage turns auto-load off
		// once fewer than 10 items arrive.
		HttpHelper.sendPostForObject("getMyWorks.asp", 0, this, params, MyWorksBean[].class);
	}

	@Override
	public <T> void HttpSucceed(int responseCode, String resultResponse, T result) {
		MyWorksBean[] beans = (MyWorksBean[]) result;
		if (page == 1) {
			works.clear();
		}
		for (MyWorksBean bean : beans) {
			works.add(bean);
		}
		if (worksAdapter == null) {
			worksAdapter = new MyWorksAdapter(context, works);
			listView.setAdapter(worksAdapter);
		} else {
			worksAdapter.notifyDataSetChanged();
		}
		// Only works.isEmpty() decides the empty text; the inherited menus list plays no part.
		showPage(works.isEmpty(), beans.length);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int index = position - listView.getHeaderViewsCount();
		if (index >= 0 && index < works.size()) {
			// Opens WorksDetails keyed by worksId, not RecipeActivity keyed by menuId.
			startActivity(new Intent(context, WorksDetails.class).putExtra("worksId", works.get(index).getWorksId()));
			openActivityAnim();
		}
	}
}
