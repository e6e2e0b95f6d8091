package com.selrirex.dialog;

import com.selrirex.wheel.OnWheelScrollListener;
import com.selrirex.wheel.WheelView;

import java.util.Calendar;

final class YearScrollListener implements OnWheelScrollListener {
    final BoundedCampaignDateDialog owner;

    YearScrollListener(BoundedCampaignDateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollingStarted() {
    }

    /**
     * The condition holds only at the current year. Then month and day jump to today; otherwise they
     * go to the first of January. Day counts are rebuilt last, using the new month.
     */
    @Override
    public final void onScrollingFinished(WheelView wheel) {
        if (owner.startYear + owner.yearWheel.getCurrentItem() == owner.calendar.get(Calendar.YEAR)) {
            owner.monthWheel.setCurrentItem(owner.calendar.get(Calendar.MONTH));
            owner.updateDays(owner.yearWheel.getCurrentItem(), owner.monthWheel.getCurrentItem());
            owner.dayWheel.setCurrentItem(owner.calendar.get(Calendar.DATE) - 1);
        } else {
            owner.monthWheel.setCurrentItem(0);
            owner.dayWheel.setCurrentItem(0);
        }
        owner.updateDays(owner.yearWheel.getCurrentItem(), owner.monthWheel.getCurrentItem());
    }
}
