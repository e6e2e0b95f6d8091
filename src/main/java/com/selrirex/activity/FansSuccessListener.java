/*
 * Volley success callback for one page of fans. It parses the reply and merges the rows into
 * fansList, the same list the item-click listener indexes. It then ends whichever spinner the page
 * started.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.adapter.MyAttentionAdapter;
import com.selrirex.bean.MainMyAttentionBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Page 1 replaces the list and its adapter, later pages append; a full page of 10 keeps
 * auto-load on.
 */
final class FansSuccessListener implements Response.Listener {
	final MyFansActivity activity;

	FansSuccessListener(MyFansActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(Object response) {
		try {
			JSONObject json = new JSONObject((String) response);
			if (json.getString("result").equals("succ")) {
				// Fans use the same bean and adapter types as followed users.
				MainMyAttentionBean[] beans = MyApplication.getMapper().readValue(json.getString("data"), MainMyAttentionBean[].class);
				if (activity.page == 1) {
					activity.fansList.clear();
					// The empty tip is decided only on page 1; an empty later page leaves it as it
					// was.
					activity.emptyTips.setVisibility(beans.length == 0 ? View.VISIBLE : View.GONE);
				}
				for (MainMyAttentionBean bean : beans) {
					activity.fansList.add(bean);
				}
				if (activity.page == 1) {
					// Page 1 cleared the list, so a new adapter is set on it. Later pages only
					// notify the adapter already in place.
					activity.adapter = new MyAttentionAdapter(activity.context, activity.fansList);
					activity.listView.setAdapter(activity.adapter);
					activity.refreshLayout.refreshFinish(0);
				} else {
					activity.adapter.notifyDataSetChanged();
					activity.listView.finishLoading();
				}
				// Ten rows keep auto-load on for the next page. Fewer, say 4, switch it off as the
				// last page.
				activity.listView.setAutoLoad(beans.length >= 10);
			} else {
				// A rejected reply shows the server's resultDesc; only page 1 ends its refresh
				// here.
				ToastUtil.showToast(json.getString("resultDesc"));
				if (activity.page == 1)
					activity.refreshLayout.refreshFinish(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
