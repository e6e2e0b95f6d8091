/*
 * Moves TimeSelectDialog's hour wheel, the wheel it is registered on, to each new value reported.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.ValueChangeListener;

final class HourWheelListener implements ValueChangeListener {
    final TimeSelectDialog owner;

    HourWheelListener(TimeSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(int newValue) {
        owner.hourWheel.setCurrentItem(newValue);
    }
}
