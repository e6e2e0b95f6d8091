/*
 * POST request for the lottery endpoint whose form body holds one field, lotteryId, taken from the
 * owning LuckyDrawDialog.
 */
package com.selrirex.dialog;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class LotteryRequest extends StringRequest {

	final LuckyDrawDialog	dialog;

	@Override
    protected final Map<String, String> getParams()
			throws AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		// Read when Volley builds the body, not when the request is constructed.
		params.put("lotteryId", dialog.lotteryId);
		return params;
	}

	LotteryRequest(LuckyDrawDialog luckydrawdialog, String s, Response.Listener successlistener, Response.ErrorListener errorlistener) {
		// 1 = POST
		super(1, s, successlistener, errorlistener);
		dialog = luckydrawdialog;
	}
}
