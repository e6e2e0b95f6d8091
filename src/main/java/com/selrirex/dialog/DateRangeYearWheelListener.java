/*
 * Resets month and day after DateRangeDialog's start year wheel stops. Back on the current year
 * (index 0) they return to today; in any other year they go to the first month and day.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.OnWheelScrollListener;
import com.selrirex.wheel.WheelView;

import java.util.Calendar;

final class DateRangeYearWheelListener implements OnWheelScrollListener{

	final DateRangeDialog dialog;
	
	DateRangeYearWheelListener(DateRangeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onScrollingStarted() {
	}

	@Override
	public final void onScrollingFinished(WheelView wheel) {
		if (dialog.calendar.get(Calendar.YEAR) + dialog.startYearWheel.getCurrentItem() == dialog.calendar.get(Calendar.YEAR)) {
			dialog.startMonthWheel.setCurrentItem(dialog.calendar.get(Calendar.MONTH));
			dialog.updateDayWheel(dialog.startYearWheel.getCurrentItem(), dialog.startMonthWheel.getCurrentItem());
			dialog.startDayWheel.setCurrentItem(dialog.calendar.get(Calendar.DATE) - 1);
		} else {
			dialog.startMonthWheel.setCurrentItem(0);
			dialog.startDayWheel.setCurrentItem(0);
		}

		// Runs in both branches so the day wheel is resized for the month just set, e.g. 31 days
		// for month index 0.
		dialog.updateDayWheel(dialog.startYearWheel.getCurrentItem(), dialog.startMonthWheel.getCurrentItem());

	}

}
