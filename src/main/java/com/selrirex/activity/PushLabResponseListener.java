/*
 * Handles the server reply to a PushLab post. On result succ it closes PushLab and opens
 * LabDetialsNews for the new labId; otherwise it shows resultDesc as a toast.
 */
package com.selrirex.activity;

import android.content.Intent;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class PushLabResponseListener implements Response.Listener {
	final PushLab pushLab;

	PushLabResponseListener(PushLab pushLab) {
		this.pushLab = pushLab;
	}

	@Override
	public final void onResponse(Object o) {
		String response = (String) o;
		try {
			JSONObject objResult = new JSONObject(response);
			// data holds JSON as a string, so it is parsed a second time to read labId.
			if (objResult.getString("result").equals("succ")) {
				JSONObject jsonObject = new JSONObject(
						objResult.getString("data"));
				pushLab.finish();
				pushLab.startActivity(new Intent(pushLab.context, LabDetialsNews.class).putExtra(
						"labId", jsonObject.getString("labId"))
						);
				pushLab.openActivityAnim();
			} else {
				ToastUtil.showToast(objResult.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		pushLab.loading.dismiss();
	}
}
