/*
 * Adds nothing to TimerDialog except a public constructor over its protected one.
 */
package com.selrirex.dialog;

import android.content.Context;

/**
 * The timer's time picker (hour, minute and second wheels) as the recipe screen opens it.
 */
public final class TimePickerDialog extends TimerDialog {

	public TimePickerDialog(Context context, OnTimeSetListener listener) {
		super(context, listener);
	}
}
