package com.selrirex.adapter;

import com.selrirex.volley.Response;

final class ShieldErrorListener implements Response.ErrorListener {
	final MyBlackListAdapter adapter;

	ShieldErrorListener(MyBlackListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void a() {
		// Only dismisses the loader; no message is shown on failure.
		adapter.loader.dismiss();
	}
}
