/*
 * Closes the address adapter's loading dialog when the set-default request fails, leaving every
 * isDefault flag as it was.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class AddressDefaultErrorListener implements Response.ErrorListener{
	final AddressAdapter adapter;

	AddressDefaultErrorListener(final AddressAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		adapter.loadingDialog.dismiss();
	}
}
