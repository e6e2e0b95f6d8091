package com.selrirex.wheel;

import android.content.Context;

/**
 * Stands in for the wheel picker's numeric adapter copied under com.selrirex.wheel: the numbers
 * from min to max, item 0 being min.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
	private final int min;
	private final int max;

	public NumericWheelAdapter(Context context, int min, int max) {
		super(context);
		this.min = min;
		this.max = max;
	}

	@Override
	public int getItemsCount() {
		return max - min + 1;
	}

	@Override
	protected CharSequence getItemText(int index) {
		// Out of range, android-wheel returns null, while this stub returns numbers.
		return Integer.toString(min + index);
	}
}
