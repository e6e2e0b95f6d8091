/*
 * Reads the dialog's monthWheel field on each call and passes the value straight through as the
 * item index, so the value must fall within that wheel's range.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.ValueChangeListener;

/**
 * Moves the dialog's month wheel to each reported changed value.
 */
final class DateMonthValueListener implements ValueChangeListener {
	final CampaignDateDialog dialog;

	DateMonthValueListener(CampaignDateDialog dialog) {
		this.dialog = dialog;
	}

	public final void onValueChanged(int value) {
		this.dialog.monthWheel.setCurrentItem(value);
	}
}
