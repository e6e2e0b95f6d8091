/*
 * Ends a failed follow request by dismissing the adapter's loading dialog, which requestAttention
 * showed, and toasting the generic HTTP error text; no row state changes.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class AttentionErrorListener2
	implements Response.ErrorListener
{
	final MyAttentionAdapter adapter;

	AttentionErrorListener2(MyAttentionAdapter myattentionadapter)
	{
		adapter = myattentionadapter;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		adapter.dialog.dismiss();
		ToastUtil.showToast(R.string.http_error);
	}
}
