/*
 * Registered by DateDialog as the day wheel's changing listener; it moves that wheel to each value
 * reported.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.ValueChangeListener;

final class DateDayScrollListener implements ValueChangeListener{

	final DateDialog dialog;
	
	DateDayScrollListener(DateDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public final void onValueChanged(int value) {
		dialog.dayWheel.setCurrentItem(value);

	}

}
