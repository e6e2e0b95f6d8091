/*
 * Volley POST request (method 1) that sends the followed user's id as the form field
 * attentionUserId. Its replies go to the listeners supplied by
 * AttentionListAdapter.toggleAttention.
 */
package com.selrirex.adapter;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class AttentionRequest4 extends com.android.volley.toolbox.StringRequest {
	final String attentionUserId;
	final AttentionListAdapter adapter;
	
	AttentionRequest4(AttentionListAdapter adapter, String url,
        Response.Listener listener, Response.ErrorListener errorListener,
        String aui) {
    super(1, url, listener, errorListener);
    this.adapter = adapter;
    this.attentionUserId = aui;
}

    /**
     * Volley reads these params to build the form-encoded POST body.
     */
    @Override
    protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("attentionUserId", attentionUserId);
            return params;
    }
}
