/*
 * Corrects DateDialog after its month wheel stops. In the current year, a month before this one
 * brings a toast and a reset to today. Any other month resizes the day wheel and picks a day for
 * it.
 */
package com.selrirex.dialog;

import com.selrirex.utils.ToastUtil;
import com.selrirex.wheel.OnWheelScrollListener;
import com.selrirex.wheel.WheelView;

import java.util.Calendar;

final class DateMonthWheelListener implements OnWheelScrollListener{

	final DateDialog dialog;
	
	DateMonthWheelListener(DateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onScrollingStarted() {

	}

	@Override
	public final void onScrollingFinished(WheelView wheel) {
		if (dialog.calendar.get(Calendar.YEAR) + dialog.yearWheel.getCurrentItem() == dialog.calendar
				.get(Calendar.YEAR)
				&& wheel.getCurrentItem() < dialog.calendar.get(Calendar.MONTH)) {
			ToastUtil.showToast("不能选择过去的时间哦~");
			dialog.monthWheel.setCurrentItem(dialog.calendar.get(Calendar.MONTH));
			dialog.updateDayWheel(dialog.yearWheel.getCurrentItem(), dialog.monthWheel.getCurrentItem());
			dialog.dayWheel.setCurrentItem(dialog.calendar.get(Calendar.DATE) - 1);
		} else {
			dialog.updateDayWheel(dialog.yearWheel.getCurrentItem(), dialog.monthWheel.getCurrentItem());
			// Months up to the current one keep today's day number, capped at the month's length;
			// e.g. on the 31st, month index 8 (30 days) gives index 29. Later months start at
			// index 0.
			if (wheel.getCurrentItem() <= dialog.calendar.get(Calendar.MONTH)) {
				dialog.dayWheel
						.setCurrentItem(Math.min(dialog.calendar.get(Calendar.DATE),
								daysInMonth(wheel.getCurrentItem())) - 1);
			} else {
				dialog.dayWheel.setCurrentItem(0);
			}
		}
		dialog.updateDayWheel(dialog.yearWheel.getCurrentItem(), dialog.monthWheel.getCurrentItem());

	}

	private int daysInMonth(int month) {
		Calendar c = Calendar.getInstance();
		// clear() drops the time and other fields, and day 1 keeps set from rolling into the next
		// month before the maximum is read.
		c.clear();
		c.set(dialog.calendar.get(Calendar.YEAR) + dialog.yearWheel.getCurrentItem(), month, 1);
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
}
