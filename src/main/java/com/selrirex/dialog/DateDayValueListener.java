/*
 * Reads the dialog's dayWheel field on each call and uses the value directly as the item index, so
 * the value must fall within that wheel's range.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.ValueChangeListener;

/**
 * Moves the dialog's day wheel to each reported changed value.
 */
final class DateDayValueListener implements ValueChangeListener {
	final CampaignDateDialog dialog;

	DateDayValueListener(CampaignDateDialog dialog) {
		this.dialog = dialog;
	}

	public final void onValueChanged(int value) {
		this.dialog.dayWheel.setCurrentItem(value);
	}
}
