/*
 * Error path of the follow-toggle request: it dismisses the adapter's loading dialog and shows the
 * generic HTTP error toast, leaving the row's follow state untouched.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class AttentionErrorListener4 implements Response.ErrorListener {
	final AttentionListAdapter adapter;
	
	AttentionErrorListener4(AttentionListAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onErrorResponse(VolleyError error) {
		adapter.loadingDialog.dismiss();
		ToastUtil.showToast(R.string.http_error);
	}
}
