/*
 * On a failed PushLab request, only dismisses the loading indicator so the screen is usable again.
 * No message is shown.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class PushLabErrorListener implements Response.ErrorListener {
	final PushLab pushLab;

	PushLabErrorListener(PushLab pushLab) {
		this.pushLab = pushLab;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		pushLab.loading.dismiss();
	}
}
