/*
 * Turns one page of the collect response into fragment state. The owner's details go into
 * collectBean and the follow label, and the parsed FriendCollectListBean array is appended to
 * friendCollectList. The adapter is created once and only notified after that. Whatever the
 * outcome, the refresh or load-more that started the request is ended.
 */
package com.selrirex.fragment;

import android.view.View;

import com.android.volley.Response;
import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.FriendCollectAdapter;
import com.selrirex.bean.FriendCollectListBean;
import com.selrirex.utils.ToastUtil;

import org.json.JSONObject;

/**
 * "data" holds the owner's name, icon and isAttention, and the page of collected recipes under
 * "list". Page 1 replaces the list; a full page of 10 keeps load-more on.
 */
final class CollectDataSuccessListener implements Response.Listener<String> {
	final FriendHomeCollect fragment;

	CollectDataSuccessListener(FriendHomeCollect fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		fragment.progressBar.setVisibility(View.GONE);
		try {
			JSONObject object = new JSONObject(response);
			if (object.getString("result").equals("succ")) {
				JSONObject data = object.getJSONObject("data");
				fragment.collectBean.setTargetName(data.optString("targetName"));
				fragment.collectBean.setTargetIcon(data.optString("targetIcon"));
				fragment.collectBean.setIsAttention(data.optString("isAttention"));
				// A missing isAttention gives "" from optString, which shows as not followed.
				fragment.attentionText.setText(fragment.collectBean.getIsAttention().equals("1") ? "已关注" : "关注");
				// getString("list") hands the array's JSON text to the mapper. A missing list
				// throws here and skips everything below it inside the try.
				FriendCollectListBean[] beans = MyApplication.getMapper().readValue(data.getString("list"),
						FriendCollectListBean[].class);
				if (fragment.page == 1) {
					fragment.friendCollectList.clear();
				}
				for (FriendCollectListBean bean : beans) {
					fragment.friendCollectList.add(bean);
				}
				if (fragment.collectAdapter == null) {
					fragment.collectAdapter = new FriendCollectAdapter(fragment.context, fragment.friendCollectList);
					fragment.listView.setAdapter(fragment.collectAdapter);
				} else {
					fragment.collectAdapter.notifyDataSetChanged();
				}
				fragment.noDataText.setVisibility(fragment.friendCollectList.isEmpty() ? View.VISIBLE : View.GONE);
				// Example: page 1 returning 10 items replaces the list and keeps auto-load on. A
				// later page returning 4 items appends them and turns auto-load off.
				fragment.listView.setAutoLoad(beans.length >= 10);
			} else {
				ToastUtil.showToast(object.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This sits outside the try, so a failed result or a parse error still ends the spinner.
		if (fragment.page == 1) {
			fragment.refreshLayout.refreshFinish(0);
		} else {
			fragment.listView.finishLoading();
		}
	}
}
