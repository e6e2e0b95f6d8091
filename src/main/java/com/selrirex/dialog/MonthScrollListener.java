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
        // At year index 0, a month before the current one is refused and snapped back with a
        // toast.
        if (owner.calendar.get(Calendar.YEAR) + owner.yearWheel.getCurrentItem() == owner.calendar.get(Calendar.YEAR) && wheel.getCurrentItem() < owner.calendar.get(Calendar.MONTH)) {
            Toast.makeText(owner.context, "不能选择过去的时间哦~", 300).show();
            owner.monthWheel.setCurrentItem(owner.calendar.get(Calendar.MONTH));
        } else if (wheel.getCurrentItem() <= owner.calendar.get(Calendar.MONTH)) {
            owner.dayWheel.setCurrentItem(owner.calendar.get(Calendar.DATE) - 1);
        } else {
            owner.dayWheel.setCurrentItem(0);
        }
        owner.updateDays(owner.yearWheel.getCurrentItem(), owner.monthWheel.getCurrentItem());
    }
}
