/*
 * Keeps DateDialog's day wheel off past days: when a scroll ends in the current year and month on
 * a day before today, it shows a toast and snaps back to today.
 */
package com.selrirex.dialog;

import com.selrirex.utils.ToastUtil;
import com.selrirex.wheel.OnWheelScrollListener;
import com.selrirex.wheel.WheelView;

import java.util.Calendar;

final class DateDayWheelListener implements OnWheelScrollListener{

	final DateDialog dialog;
	
	DateDayWheelListener(DateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onScrollingStarted() {

	}

	@Override
	public final void onScrollingFinished(WheelView wheel) {
		// Year index 0 is the current year; e.g. with today the 15th, index 9 (the 10th) is below
		// 14 and is reset to 14.
		if (dialog.calendar.get(Calendar.YEAR) + dialog.yearWheel.getCurrentItem() == dialog.calendar
				.get(Calendar.YEAR)
				&& dialog.monthWheel.getCurrentItem() == dialog.calendar
						.get(Calendar.MONTH)
				&& dialog.dayWheel.getCurrentItem() < (dialog.calendar.get(Calendar.DATE) - 1)) {
			ToastUtil.showToast("不能选择过去的时间哦~");
			dialog.dayWheel
					.setCurrentItem(dialog.calendar.get(Calendar.DATE) - 1);
		}

	}

}
