/*
 * Resets month and day after DateDialog's year wheel stops. On the current year (index 0) they
 * return to today; in any later year they return to the first month and day.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.OnWheelScrollListener;
import com.selrirex.wheel.WheelView;

import java.util.Calendar;

final class DateYearWheelListener implements OnWheelScrollListener{

	final DateDialog dialog;
	
	DateYearWheelListener(DateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onScrollingStarted() {
	}

	@Override
	public final void onScrollingFinished(WheelView wheel) {
		if (dialog.calendar.get(Calendar.YEAR) + dialog.yearWheel.getCurrentItem() == dialog.calendar.get(Calendar.YEAR)) {
			dialog.monthWheel.setCurrentItem(dialog.calendar.get(Calendar.MONTH));
			dialog.updateDayWheel(dialog.yearWheel.getCurrentItem(), dialog.monthWheel.getCurrentItem());
			dialog.dayWheel.setCurrentItem(dialog.calendar.get(Calendar.DATE) - 1);
		} else {
			// Index 0 is valid for both wheels in any year, so no clamping is needed before the
			// resize below.
			dialog.monthWheel.setCurrentItem(0);
			dialog.dayWheel.setCurrentItem(0);
		}

		dialog.updateDayWheel(dialog.yearWheel.getCurrentItem(), dialog.monthWheel.getCurrentItem());

	}

}
