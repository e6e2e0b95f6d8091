/*
 * Close control of LuckyDrawResultDialog; it dismisses the dialog with no other effect.
 */
package com.selrirex.dialog;

import android.view.View;

final class ResultCloseListener implements View.OnClickListener {

	final LuckyDrawResultDialog dialog;

	@Override
    public final void onClick(View v) {
		dialog.dismiss();
	}

	ResultCloseListener(LuckyDrawResultDialog luckyDrawResultDialog) {
		dialog = luckyDrawResultDialog;
	}
}
