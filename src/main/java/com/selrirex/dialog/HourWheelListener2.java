/*
 * Forwards each value change to the TimerDialog's hour wheel by setting its current item to that
 * value.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.ValueChangeListener;

final class HourWheelListener2 implements ValueChangeListener {
	final TimerDialog dialog;

	HourWheelListener2(TimerDialog dialog) {
		this.dialog = dialog;
	}

	public final void onValueChanged(int value) {
		this.dialog.hourWheel.setCurrentItem(value);
	}
}
