/*
 * Cancel button of LuckyDrawDialog: closes it without sending the lottery request.
 */
package com.selrirex.dialog;

import android.view.View;

final class LuckyDrawCancelListener implements View.OnClickListener {
	final LuckyDrawDialog dialog;

	@Override
    public final void onClick(View v) {
		dialog.dismiss();
	}

	LuckyDrawCancelListener(LuckyDrawDialog luckyDrawDialog) {
		dialog = luckyDrawDialog;
	}
}
