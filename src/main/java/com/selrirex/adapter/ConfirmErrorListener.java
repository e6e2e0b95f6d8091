/*
 * On a failed confirm-receipt request, only hides the order adapter's loading dialog and leaves
 * the order list unchanged.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class ConfirmErrorListener implements Response.ErrorListener {
	final MyOrderAdapter adapter;

	ConfirmErrorListener(MyOrderAdapter myOrderAdapter) {
		adapter = myOrderAdapter;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		adapter.loadingDialog.dismiss();
	}
}
