/*
 * POST request that sends a lab comment. The text and lab ID come from static fields of
 * PushLabComment when Volley builds the body.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class PushLabCommentRequest extends com.android.volley.toolbox.StringRequest {
	final PushLabComment pushLabComment;

	PushLabCommentRequest(PushLabComment pushLabComment, String url, Response.Listener responseListener,
			Response.ErrorListener errorListener) {
		super(1, url, responseListener, errorListener);
		this.pushLabComment = pushLabComment;
	}
	
	@Override
	protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		// content is sent as it stands, so image placeholders must already be swapped for img
		// tags. The upload callback does this before pushData.
		params.put("commentContent", PushLabComment.content);
		params.put("labId", PushLabComment.labId);
		return params;
	}
}
