/*
 * OK button of LuckyDrawDialog; each tap calls startLottery and so queues one request.
 */
package com.selrirex.dialog;

import android.view.View;

final class LuckyDrawOkListener implements View.OnClickListener {
	final LuckyDrawDialog dialog;

	@Override
    public final void onClick(View v) {
		dialog.startLottery();
	}

	LuckyDrawOkListener(LuckyDrawDialog luckyDrawDialog) {
		dialog = luckyDrawDialog;
	}
}
