/*
 * On any Volley error of the lottery request, hides the LuckyDrawDialog's loading dialog and
 * leaves the draw dialog open.
 */
package com.selrirex.dialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class LotteryErrorListener implements Response.ErrorListener {
	final LuckyDrawDialog dialog;

	@Override
    public final void onErrorResponse(VolleyError error) {
		dialog.loadingDialog.dismiss();
	}

	LotteryErrorListener(LuckyDrawDialog luckyDrawDialog) {
		dialog = luckyDrawDialog;
	}
}
