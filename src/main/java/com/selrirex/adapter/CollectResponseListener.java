/*
 * Handles the server reply to a collect request made for one row of MyInfoCollectAdapter. The
 * reply is JSON whose "data" field is itself a JSON string. A "collecState" of "ok" only confirms;
 * anything else means the item was uncollected, and the item is removed from the adapter's list.
 * Parse errors are printed, and in every case the list is refreshed and the loading dialog closed.
 */
package com.selrirex.adapter;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class CollectResponseListener implements Response.Listener {
	final MyInfoCollectAdapter adapter;
	final int position;

	CollectResponseListener(MyInfoCollectAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onResponse(Object response) {
		String response2 = (String) response;
		try {
			JSONObject object = new JSONObject(response2);
			if (object.getString("result").equals("succ")) {
				JSONObject data = new JSONObject(object.getString("data"));
				String strData = data.getString("collecState");
				if (strData.equals("ok")) {
					ToastUtil.showToast("收藏成功");
				} else {
					ToastUtil.showToast("取消收藏成功");
					adapter.items.remove(position);
				}
			} else {
				ToastUtil.showToast(object.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		adapter.notifyDataSetChanged();
		adapter.loadingDialog.dismiss();
	}
}
