/*
 * Volley error handler for the follow toggle request: it closes the adapter's shared loading
 * dialog, opened by requestAttention, and shows the generic HTTP error toast.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class AttentionErrorListener3 implements Response.ErrorListener {
	final MyAttentionAdapter2 adapter;
	
	AttentionErrorListener3(MyAttentionAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		adapter.loader.dismiss();
		ToastUtil.showToast(R.string.http_error);
	}
}
