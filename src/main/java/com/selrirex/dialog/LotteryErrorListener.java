package com.selrirex.dialog;

import com.selrirex.volley.Response;

final class LotteryErrorListener implements Response.ErrorListener {
	final LuckyDrawDialog dialog;

	/**
	 * Only the loading dialog closes; the lottery dialog stays open.
	 */
	@Override
    public final void a() {
		dialog.loadingDialog.dismiss();
	}

	LotteryErrorListener(LuckyDrawDialog luckyDrawDialog) {
		dialog = luckyDrawDialog;
	}
}
