/*
 * Runs when BoundedCampaignDateDialog's month wheel stops, keeping the date from falling before
 * today and refitting the day wheel to the chosen month. It reads the owner's startYear, calendar
 * and wheels directly.
 */
package com.selrirex.dialog;

import android.widget.Toast;

import com.selrirex.wheel.OnWheelScrollListener;
import com.selrirex.wheel.WheelView;

import java.util.Calendar;

final class MonthScrollListener implements OnWheelScrollListener {
    final BoundedCampaignDateDialog owner;

    MonthScrollListener(BoundedCampaignDateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollingStarted() {
    }

    @Override
    public final void onScrollingFinished(WheelView wheel) {
        // In the current year, a month before the current one is refused and snapped back with a
        // toast.
        if (owner.startYear + owner.yearWheel.getCurrentItem() == owner.calendar.get(Calendar.YEAR) && wheel.getCurrentItem() < owner.calendar.get(Calendar.MONTH)) {
            Toast.makeText(owner.context, "不能选择过去的时间哦~", 300).show();
            owner.monthWheel.setCurrentItem(owner.calendar.get(Calendar.MONTH));
            owner.updateDays(owner.yearWheel.getCurrentItem(), owner.monthWheel.getCurrentItem());
            owner.dayWheel.setCurrentItem(owner.calendar.get(Calendar.DATE) - 1);
        } else if (wheel.getCurrentItem() <= owner.calendar.get(Calendar.MONTH)) {
            owner.updateDays(owner.yearWheel.getCurrentItem(), owner.monthWheel.getCurrentItem());
            owner.dayWheel.setCurrentItem(Math.min(owner.calendar.get(Calendar.DATE), daysInMonth(wheel.getCurrentItem())) - 1);
        } else {
            // Later months start at day 1.
            owner.dayWheel.setCurrentItem(0);
        }
        // Rebuilds the day range in every branch, including the last.
        owner.updateDays(owner.yearWheel.getCurrentItem(), owner.monthWheel.getCurrentItem());
    }

    private int daysInMonth(int month) {
        Calendar c = Calendar.getInstance();
        // clear drops the current time so getActualMaximum sees only the given year and month.
        c.clear();
        c.set(owner.startYear + owner.yearWheel.getCurrentItem(), month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
