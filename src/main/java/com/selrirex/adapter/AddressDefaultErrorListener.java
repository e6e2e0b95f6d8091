package com.selrirex.adapter;

import com.selrirex.volley.Response;

/**
 * Only closes the loading dialog and leaves the address list unchanged.
 */
final class AddressDefaultErrorListener implements Response.ErrorListener{
	final AddressAdapter adapter;

	AddressDefaultErrorListener(final AddressAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onErrorResponse() {
		adapter.loadingDialog.dismiss();
	}
}
