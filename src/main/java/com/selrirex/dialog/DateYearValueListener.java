/*
 * Reads the dialog's yearWheel field on each call and uses the value directly as the item index,
 * so the value must fall within that wheel's range.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.ValueChangeListener;

/**
 * Moves the dialog's year wheel to each reported changed value.
 */
final class DateYearValueListener implements ValueChangeListener {
	final CampaignDateDialog dialog;

	DateYearValueListener(CampaignDateDialog dialog) {
		this.dialog = dialog;
	}

	public final void onValueChanged(int value) {
		this.dialog.yearWheel.setCurrentItem(value);
	}
}
