/*
 * Handles the follow-toggle reply for one row. On result "succ" it parses data as a nested object
 * and sets the row's isAttention from the server's attentionState together with the state saved
 * before the request. Otherwise it toasts resultDesc.
 */
package com.selrirex.adapter;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class AttentionResponseListener3 implements Response.Listener {
	final AttentionListAdapter adapter;
	final int position;
	
	AttentionResponseListener3(AttentionListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onResponse(Object o) {
		String result = (String)o;
		try {
			JSONObject jsonObject = new JSONObject(result);
			String state = jsonObject.getString("result");
			if(state.equals("succ")){
				JSONObject jData = new JSONObject(jsonObject.getString("data"));
				String attentionState = jData.getString("attentionState");
				// On "cancel", a saved "2" becomes "-1" and anything else becomes "0". On any
				// other reply, a saved "-1" becomes "2" and anything else becomes "1".
				if(attentionState.equals("cancel")){
					ToastUtil.showToast("取消关注成功！");
					if(adapter.attentionState != null && adapter.attentionState.equals("2")){
						adapter.items.get(position).setIsAttention("-1");
					}else {
						adapter.items.get(position).setIsAttention("0");
					}
				}else {
					if(adapter.attentionState != null && adapter.attentionState.equals("-1")){
						adapter.items.get(position).setIsAttention("2");
					}else {
						adapter.items.get(position).setIsAttention("1");
					}
					ToastUtil.showToast("关注成功！");
				}
				adapter.notifyDataSetChanged();
			}else {
				String resultDesc = jsonObject.getString("resultDesc");
				ToastUtil.showToast(resultDesc);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This sits outside the try, so the dialog closes even when parsing throws or the server
		// reports failure.
		adapter.loadingDialog.dismiss();
	}
}
