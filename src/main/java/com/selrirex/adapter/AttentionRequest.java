/*
 * POST request built by PraiseFriendAdapter.attentUser; its body carries one form field,
 * attentionUserId, holding the id of the user to follow or unfollow, and its reply goes to the
 * listeners passed in.
 */
package com.selrirex.adapter;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class AttentionRequest extends StringRequest {
    final PraiseFriendAdapter adapter;
    final String userId;

    AttentionRequest(PraiseFriendAdapter praiseFriendAdapter, String url, Response.Listener listener, Response.ErrorListener errorListener, String str) {
        // Method code 1 is Volley's POST, which is why getParams supplies the form body.
        super(1, url, listener, errorListener);
        this.adapter = praiseFriendAdapter;
        this.userId = str;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> map = new HashMap<String, String>();
        map.put("attentionUserId", this.userId);
        return map;
    }
}
