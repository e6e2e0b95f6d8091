package com.selrirex.dialog;

import com.selrirex.wheel.ValueChangeListener;

/**
 * Forwards each value change to the TimerDialog's second wheel by setting its current item to that
 * value.
 */
final class SecondWheelListener implements ValueChangeListener {
	final TimerDialog dialog;

	SecondWheelListener(TimerDialog dialog) {
		this.dialog = dialog;
	}

	public final void onValueChanged(int value) {
		this.dialog.secondWheel.setCurrentItem(value);
	}
}
