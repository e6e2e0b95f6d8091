/*
 * Error callback for requests sent from the collect-list adapter; it only hides that adapter's
 * loading dialog so the screen can be used again.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class DismissErrorListener implements Response.ErrorListener {
	final MyInfoCollectAdapter adapter;

	DismissErrorListener(MyInfoCollectAdapter myInfoCollectAdapter) {
		adapter = myInfoCollectAdapter;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		adapter.loadingDialog.dismiss();
	}
}
