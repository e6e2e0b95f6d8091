/*
 * Registered by DateDialog as the year wheel's changing listener; it moves that wheel to each
 * value reported.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.ValueChangeListener;

final class DateYearScrollListener implements ValueChangeListener{

	final DateDialog dialog;
	
	DateYearScrollListener(DateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onValueChanged(int value) {
		dialog.yearWheel.setCurrentItem(value);

	}

}
