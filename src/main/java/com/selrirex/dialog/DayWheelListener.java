/*
 * Moves a DateRangeDialog's start-day wheel to each new value reported to this listener.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.ValueChangeListener;

final class DayWheelListener implements ValueChangeListener {
    final DateRangeDialog owner;

    DayWheelListener(DateRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(int newValue) {
        owner.startDayWheel.setCurrentItem(newValue);
    }
}
