/*
 * Parses the unblock reply: on result "succ" it shows a success toast, removes the row at the
 * saved position and redraws the list, and otherwise it shows the server's resultDesc.
 */
package com.selrirex.adapter;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class ShieldResponseListener implements Response.Listener {
	final int position;
	final MyBlackListAdapter adapter;

	ShieldResponseListener(MyBlackListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onResponse(Object response) {
		String htmlSource = (String) response;
		try {
			JSONObject jsonobj1 = new JSONObject(htmlSource);
			String result = jsonobj1.getString("result");
			if (result.equals("succ")) {
				ToastUtil.showToast("取消屏蔽该用户成功！");
				// Removal shifts all later rows up by one, so their positions drop by one on the
				// next redraw.
				adapter.list.remove(position);
				adapter.notifyDataSetChanged();
			} else {
				ToastUtil.showToast(jsonobj1.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		adapter.loader.dismiss();
	}
}
