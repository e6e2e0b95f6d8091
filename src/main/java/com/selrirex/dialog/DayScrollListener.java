package com.selrirex.dialog;

import android.widget.Toast;

import com.selrirex.wheel.OnWheelScrollListener;
import com.selrirex.wheel.WheelView;

import java.util.Calendar;

final class DayScrollListener implements OnWheelScrollListener {
    final BoundedCampaignDateDialog owner;

    DayScrollListener(BoundedCampaignDateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollingStarted() {
    }

    /**
     * Only in the current year and month is a day before today rejected and snapped back.
     * The day wheel is not rebuilt here.
     */
    @Override
    public final void onScrollingFinished(WheelView wheel) {
        if (owner.startYear + owner.yearWheel.getCurrentItem() == owner.calendar.get(Calendar.YEAR)) {
            if (owner.monthWheel.getCurrentItem() == owner.calendar.get(Calendar.MONTH)) {
                if (owner.dayWheel.getCurrentItem() < owner.calendar.get(Calendar.DATE) - 1) {
                    Toast.makeText(owner.context, "不能选择过去的时间哦~", 300).show();
                    owner.dayWheel.setCurrentItem(owner.calendar.get(Calendar.DATE) - 1);
                }
            }
        }
    }
}
