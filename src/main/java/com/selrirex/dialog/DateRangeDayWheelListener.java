/*
 * Keeps DateRangeDialog's start day wheel off past days: when a scroll ends in the current year
 * and month on a day before today, it shows a toast and moves back to today's index, DATE - 1.
 */
package com.selrirex.dialog;

import com.selrirex.utils.ToastUtil;
import com.selrirex.wheel.OnWheelScrollListener;
import com.selrirex.wheel.WheelView;

import java.util.Calendar;

final class DateRangeDayWheelListener implements OnWheelScrollListener{

	final DateRangeDialog dialog;
	
	DateRangeDayWheelListener(DateRangeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onScrollingStarted() {

	}

	@Override
	public final void onScrollingFinished(WheelView wheel) {
		if (dialog.calendar.get(Calendar.YEAR) + dialog.startYearWheel.getCurrentItem() == dialog.calendar
				.get(Calendar.YEAR)
				&& dialog.startMonthWheel.getCurrentItem() == dialog.calendar
						.get(Calendar.MONTH)
				&& dialog.startDayWheel.getCurrentItem() < (dialog.calendar.get(Calendar.DATE) - 1)) {
			ToastUtil.showToast("不能选择过去的时间哦~");
			dialog.startDayWheel
					.setCurrentItem(dialog.calendar.get(Calendar.DATE) - 1);
		}

	}

}
