package com.selrirex.adapter;

import com.selrirex.utils.ToastUtil;
import com.selrirex.volley.Response;
import com.yufan.selrirex.R;

final class AttentionErrorListener4 implements Response.a {
	final AttentionListAdapter adapter;
	
	AttentionErrorListener4(AttentionListAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void a() {
		// Dismisses first, then shows the generic http_error toast; the item state is left
		// unchanged.
		adapter.loadingDialog.dismiss();
		ToastUtil.showToast(R.string.http_error);
	}
}
