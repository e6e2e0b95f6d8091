/*
 * Registered by DateDialog as the month wheel's changing listener; it moves that wheel to each
 * value reported.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.ValueChangeListener;

final class DateMonthScrollListener implements ValueChangeListener{

	final DateDialog dialog;
	
	DateMonthScrollListener(DateDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onValueChanged(int value) {
		dialog.monthWheel.setCurrentItem(value);

	}

}
