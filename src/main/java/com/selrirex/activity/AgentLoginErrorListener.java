/*
 * Volley error callback for the startup login request: whatever the failure, it calls jumpToTarget
 * on the start screen, so launch never waits on the network.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class AgentLoginErrorListener implements Response.ErrorListener {
	final PushStartActivity pushStartActivity;

	AgentLoginErrorListener(PushStartActivity pushStartActivity) {
		this.pushStartActivity = pushStartActivity;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		// No login state changes here; startup proceeds straight to the target.
		pushStartActivity.jumpToTarget();
	}
}
