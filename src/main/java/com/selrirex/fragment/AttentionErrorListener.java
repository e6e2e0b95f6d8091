/*
 * This is the error half of the follow request built by AttentionRequest. It leaves collectBean
 * and the follow label as they were, so the page keeps showing the state from before the tap.
 */
package com.selrirex.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yufan.selrirex.R;

/**
 * Network failure of the follow toggle: closes the loading dialog and toasts http_error.
 */
final class AttentionErrorListener implements Response.ErrorListener {
	final FriendHomeCollect fragment;

	AttentionErrorListener(FriendHomeCollect fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.loading.dismiss();
		fragment.Toast_ShowByStringId(R.string.http_error);
	}
}
