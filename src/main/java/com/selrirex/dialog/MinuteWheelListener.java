/*
 * Moves TimeSelectDialog's minute wheel, the wheel it is registered on, to each new value
 * reported.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.ValueChangeListener;

final class MinuteWheelListener implements ValueChangeListener {
    final TimeSelectDialog owner;

    MinuteWheelListener(TimeSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(int newValue) {
        owner.minuteWheel.setCurrentItem(newValue);
    }
}
