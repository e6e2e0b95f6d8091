/*
 * Parses the server reply to a follow toggle, rewrites the tapped row's state and redraws the
 * list. The reply must be JSON with a result key; on "succ", data holds a nested JSON string whose
 * attentionState tells whether the follow was cancelled. The new state depends on
 * adapter.attentionState, the row's state that requestAttention recorded before sending.
 */
package com.selrirex.adapter;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class AttentionResponseListener2 implements Response.Listener {
	final int position;
	final MyAttentionAdapter2 adapter;
	
	AttentionResponseListener2(MyAttentionAdapter2 adapter, int position) {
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
				
				JSONObject jsonobj2 = new JSONObject(jsonobj1.getString("data")); 
				String attentionState = jsonobj2.getString("attentionState");
				// Cancelling turns "2" into "-1" and any other prior state into "0"; following
				// turns "-1" into "2" and anything else into "1", so each pair flips within
				// itself.
				if (attentionState.equals("cancel")) {
					ToastUtil.showToast("取消关注成功！");
					if (adapter.attentionState != null && adapter.attentionState.equals("2")) {
						adapter.people.get(position).setIsAttention("-1");
					}else {
						adapter.people.get(position).setIsAttention("0");
					}
				} else {
					if(adapter.attentionState != null && adapter.attentionState.equals("-1")) {
						adapter.people.get(position).setIsAttention("2");
					}else{
						adapter.people.get(position).setIsAttention("1");
					}
					ToastUtil.showToast("关注成功！");
				}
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
