/*
 * Parses the follow-toggle response and always closes the loading dialog first. On result "succ"
 * it reads data as a nested JSON string, then writes "0" or "1" into collectBean and sets the
 * matching label. Otherwise it toasts resultDesc. Any parse failure is only printed and leaves the
 * page unchanged.
 */
package com.selrirex.fragment;

import com.android.volley.Response;
import com.selrirex.utils.ToastUtil;

import org.json.JSONObject;

/**
 * attentionState "cancel" means the user was unfollowed; anything else means followed.
 */
final class AttentionSuccessListener implements Response.Listener<String> {
	final FriendHomeCollect fragment;

	AttentionSuccessListener(FriendHomeCollect fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		fragment.loading.dismiss();
		try {
			JSONObject object = new JSONObject(response);
			if (object.getString("result").equals("succ")) {
				boolean cancelled = new JSONObject(object.getString("data")).getString("attentionState").equals("cancel");
				fragment.collectBean.setIsAttention(cancelled ? "0" : "1");
				fragment.attentionText.setText(cancelled ? "关注" : "已关注");
			} else {
				ToastUtil.showToast(object.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
