/*
 * Moves a DateRangeDialog's start-month wheel to each new value reported to this listener.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.ValueChangeListener;

final class MonthWheelListener implements ValueChangeListener {
    final DateRangeDialog owner;

    MonthWheelListener(DateRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(int newValue) {
        owner.startMonthWheel.setCurrentItem(newValue);
    }
}
