/*
 * Volley error handler for praiseLab: on any network or server error it only closes the adapter's
 * loading dialog and leaves the item unchanged.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class PraiseErrorListener implements Response.ErrorListener{
	final MyInfoCollectAdapter adapter;
	
	PraiseErrorListener(MyInfoCollectAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		adapter.loadingDialog.dismiss();
	}
}
