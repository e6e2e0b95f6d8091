/*
 * Forwards each value change to the TimerDialog's minute wheel by setting its current item to that
 * value.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.ValueChangeListener;

final class MinuteWheelListener2 implements ValueChangeListener {
	final TimerDialog dialog;

	MinuteWheelListener2(TimerDialog dialog) {
		this.dialog = dialog;
	}

	public final void onValueChanged(int value) {
		this.dialog.minuteWheel.setCurrentItem(value);
	}
}
