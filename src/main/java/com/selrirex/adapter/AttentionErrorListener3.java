package com.selrirex.adapter;

import com.selrirex.utils.ToastUtil;
import com.selrirex.volley.Response;
import com.yufan.selrirex.R;

final class AttentionErrorListener3 implements Response.ErrorListener {
	final MyAttentionAdapter2 adapter;
	
	AttentionErrorListener3(MyAttentionAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void a() {
		// Dismisses the loader shown by requestAttention and shows the generic network error.
		adapter.loader.dismiss();
		ToastUtil.showToast(R.string.http_error);
	}
}
