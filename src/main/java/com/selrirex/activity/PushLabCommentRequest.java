package com.selrirex.activity;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class PushLabCommentRequest extends com.selrirex.volley.v {
	final PushLabComment pushLabComment;

	PushLabCommentRequest(PushLabComment pushLabComment, String url, Response.b responseListener,
			Response.a errorListener) {
		super(1, url, responseListener, errorListener);
		this.pushLabComment = pushLabComment;
	}
	
	@Override
	protected final Map<String, String> a() throws com.selrirex.volley.a {
		Map<String, String> params = new HashMap<String, String>();
		// Both values are read from static fields of PushLabComment, not from the instance held
		// here.
		params.put("commentContent", PushLabComment.content);
		params.put("labId", PushLabComment.labId);
		return params;
	}
}
