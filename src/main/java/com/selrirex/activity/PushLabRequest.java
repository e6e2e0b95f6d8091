package com.selrirex.activity;

import com.selrirex.utils.StringUtil;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class PushLabRequest extends com.android.volley.toolbox.StringRequest {
	final PushLab pushLab;

	PushLabRequest(PushLab pushLab, String url, Response.Listener responseListener,
			Response.ErrorListener errorListener) {
		super(1, url, responseListener, errorListener);
		this.pushLab = pushLab;
	}

	@Override
	protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		params.put("labTitle", StringUtil.trimWhitespace(pushLab.titleEdit.getText()
				.toString()));
		params.put("labContent", PushLab.content);
		// Without a campaign ID the post is sent with the room PushSelectLab chose (labType 1 when
		// none was chosen). With one, activityId is sent instead and labType is left out.
		if (pushLab.campaignId == null) {
			String labType = pushLab.getIntent().getStringExtra("labType");
			params.put("labType", labType == null ? "1" : labType);
		} else {
			params.put("activityId", pushLab.campaignId);
		}
		return params;
	}
}
