/*
 * Volley success callback for the black list. It parses the reply, refills blackList and sets a
 * new adapter on it. It always ends the refresh spinner.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.adapter.MyBlackListAdapter;
import com.selrirex.bean.MyAttentionBlackListBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The whole black list comes in one reply, which replaces the rows shown.
 */
final class BlackListSuccessListener implements Response.Listener {
	final MyBlackList activity;

	BlackListSuccessListener(MyBlackList activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(Object response) {
		try {
			JSONObject json = new JSONObject((String) response);
			if (json.getString("result").equals("succ")) {
				MyAttentionBlackListBean[] beans = MyApplication.getMapper().readValue(json.getString("data"), MyAttentionBlackListBean[].class);
				// An empty array shows the tip and leaves an empty adapter; any rows hide it.
				activity.emptyTips.setVisibility(beans.length == 0 ? View.VISIBLE : View.GONE);
				activity.blackList.clear();
				for (MyAttentionBlackListBean bean : beans) {
					activity.blackList.add(bean);
				}
				// A new adapter each time binds the list view to the refilled blackList, which the
				// item-click listener indexes by position.
				activity.adapter = new MyBlackListAdapter(activity.context, activity.blackList);
				activity.listView.setAdapter(activity.adapter);
			} else {
				ToastUtil.showToast(json.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs outside the try, so rejected replies and parse errors still stop the spinner.
		activity.refreshLayout.refreshFinish(0);
	}
}
