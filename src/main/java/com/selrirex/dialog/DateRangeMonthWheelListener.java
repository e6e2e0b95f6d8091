/*
 * Handles the end of a scroll on DateRangeDialog's start month wheel. A past month in the current
 * year is reset to today, and any other month resizes the day wheel and picks a day for it.
 */
package com.selrirex.dialog;

import com.selrirex.utils.ToastUtil;
import com.selrirex.wheel.OnWheelScrollListener;
import com.selrirex.wheel.WheelView;

import java.util.Calendar;

final class DateRangeMonthWheelListener implements OnWheelScrollListener{

	final DateRangeDialog dialog;
	
	DateRangeMonthWheelListener(DateRangeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onScrollingStarted() {

	}

	@Override
	public final void onScrollingFinished(WheelView wheel) {
		// This uses <, so in the current year only earlier months show the toast. The wheel is then
		// set to this month.
		if (dialog.calendar.get(Calendar.YEAR) + dialog.startYearWheel.getCurrentItem() == dialog.calendar
				.get(Calendar.YEAR)
				&& wheel.getCurrentItem() < (dialog.calendar.get(Calendar.MONTH) + 0)) {
			ToastUtil.showToast("不能选择过去的时间哦~");
			dialog.startMonthWheel.setCurrentItem(dialog.calendar.get(Calendar.MONTH));
			dialog.updateDayWheel(dialog.startYearWheel.getCurrentItem(), dialog.startMonthWheel.getCurrentItem());
			dialog.startDayWheel.setCurrentItem(dialog.calendar.get(Calendar.DATE) - 1);
		} else {
			dialog.updateDayWheel(dialog.startYearWheel.getCurrentItem(), dialog.startMonthWheel.getCurrentItem());
			// Months up to the current one keep today's day number capped at the month length;
			// e.g. on the 31st, a 30-day month gets index 29. Later months start at index 0.
			if (wheel.getCurrentItem() <= (dialog.calendar.get(Calendar.MONTH))) {
				dialog.startDayWheel.setCurrentItem(Math.min(dialog.calendar.get(Calendar.DATE),
						daysInMonth(wheel.getCurrentItem())) - 1);
			} else {
				dialog.startDayWheel.setCurrentItem(0);
			}
		}
		dialog.updateDayWheel(dialog.startYearWheel.getCurrentItem(), dialog.startMonthWheel.getCurrentItem());

	}

	private int daysInMonth(int month) {
		Calendar c = Calendar.getInstance();
		// clear() plus day 1 leaves only the year and month to decide the length that
		// getActualMaximum reads.
		c.clear();
		c.set(dialog.calendar.get(Calendar.YEAR) + dialog.startYearWheel.getCurrentItem(), month, 1);
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
}
