/*
 * On a network or server error for the unblock request it only closes the loader, so the row stays
 * and no message is shown.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class ShieldErrorListener implements Response.ErrorListener {
	final MyBlackListAdapter adapter;

	ShieldErrorListener(MyBlackListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		adapter.loader.dismiss();
	}
}
