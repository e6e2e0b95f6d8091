/*
 * Handles a failed comment publish from PushLabComment by closing its loading dialog. The
 * VolleyError is never read.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class PublishErrorListener implements Response.ErrorListener {
	final PushLabComment pushLabComment;

	PublishErrorListener(PushLabComment pushLabComment) {
		this.pushLabComment = pushLabComment;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		// Only hides the loading dialog; no retry or message follows.
		pushLabComment.loading.dismiss();
	}
}
