package com.selrirex.dialog;

import com.selrirex.wheel.WheelView;

import java.util.Calendar;

final class DateScrollListener implements com.selrirex.wheel.g {
	final CampaignDateDialog dialog;

	@Override
    public final void a() {
	}

	@Override
    public final void a(WheelView wheel) {
		// True only when yearWheel.e() is 0. Calendar months are zero-based, and the day is
		// shifted to a zero-based index, e.g. the 15th gives 14.
		if (dialog.calendar.get(Calendar.YEAR) + dialog.yearWheel.e() == dialog.calendar.get(Calendar.YEAR)) {
			dialog.monthWheel.a(dialog.calendar.get(Calendar.MONTH));
			dialog.dayWheel.a(dialog.calendar.get(Calendar.DAY_OF_MONTH) - 1);
		} else {
			dialog.monthWheel.a(0);
			dialog.dayWheel.a(0);
		}
		dialog.updateDays(dialog.yearWheel.e(), dialog.monthWheel.e());
	}

	DateScrollListener(CampaignDateDialog campaigndatedialog) {
		dialog = campaigndatedialog;
	}
}
