package com.selrirex.adapter;

import com.selrirex.volley.Response;

final class ConfirmErrorListener implements Response.a {
	final MyOrderAdapter adapter;

	ConfirmErrorListener(MyOrderAdapter myOrderAdapter) {
		adapter = myOrderAdapter;
	}

	@Override
	public final void a() {
		adapter.loadingDialog.dismiss();
	}
}
