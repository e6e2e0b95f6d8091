/*
 * Error listener for WorksAdapter2 requests that only dismisses that adapter's loading dialog,
 * showing no message and changing no data.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class DismissOnErrorListener implements Response.ErrorListener {
	final WorksAdapter2 holder;
	DismissOnErrorListener(WorksAdapter2 holder) {
		this.holder = holder;
	}
	@Override
	public final void onErrorResponse(VolleyError error) {
		holder.loadingDialog.dismiss();
	}
}
