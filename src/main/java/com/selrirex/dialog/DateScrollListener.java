package com.selrirex.dialog;

import com.selrirex.wheel.OnWheelScrollListener;
import com.selrirex.wheel.WheelView;

import java.util.Calendar;

final class DateScrollListener implements OnWheelScrollListener {
	final CampaignDateDialog dialog;

	@Override
    public final void onScrollingStarted() {
	}

	@Override
    public final void onScrollingFinished(WheelView wheel) {
		// True only when yearWheel.getCurrentItem() is 0. Calendar months are zero-based, and the day is
		// shifted to a zero-based index, e.g. the 15th gives 14.
		if (dialog.calendar.get(Calendar.YEAR) + dialog.yearWheel.getCurrentItem() == dialog.calendar.get(Calendar.YEAR)) {
			dialog.monthWheel.setCurrentItem(dialog.calendar.get(Calendar.MONTH));
			dialog.dayWheel.setCurrentItem(dialog.calendar.get(Calendar.DAY_OF_MONTH) - 1);
		} else {
			dialog.monthWheel.setCurrentItem(0);
			dialog.dayWheel.setCurrentItem(0);
		}
		dialog.updateDays(dialog.yearWheel.getCurrentItem(), dialog.monthWheel.getCurrentItem());
	}

	DateScrollListener(CampaignDateDialog campaigndatedialog) {
		dialog = campaigndatedialog;
	}
}
