/*
 * Registered by DateRangeDialog as the start year wheel's changing listener; it moves that wheel
 * to each value reported.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.ValueChangeListener;

final class DateRangeYearScrollListener implements ValueChangeListener{

	final DateRangeDialog dialog;
	
	DateRangeYearScrollListener(DateRangeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onValueChanged(int value) {
		dialog.startYearWheel.setCurrentItem(value);

	}

}
