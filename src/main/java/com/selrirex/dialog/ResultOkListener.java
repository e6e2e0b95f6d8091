/*
 * OK button of LuckyDrawResultDialog; it only dismisses the dialog, the same as the close control.
 */
package com.selrirex.dialog;

import android.view.View;

final class ResultOkListener implements View.OnClickListener {

	final LuckyDrawResultDialog dialog;

	@Override
    public final void onClick(View v) {
		dialog.dismiss();
	}

	ResultOkListener(LuckyDrawResultDialog luckyDrawResultDialog) {
		dialog = luckyDrawResultDialog;
	}
}
