package com.selrirex.adapter;

import com.selrirex.volley.Response;

final class DismissErrorListener implements Response.a {
	final MyInfoCollectAdapter adapter;

	DismissErrorListener(MyInfoCollectAdapter myInfoCollectAdapter) {
		adapter = myInfoCollectAdapter;
	}

	/**
	 * Only hides the loading dialog; the list itself is left as it was.
	 */
	@Override
	public final void a() {
		adapter.loadingDialog.dismiss();
	}
}
