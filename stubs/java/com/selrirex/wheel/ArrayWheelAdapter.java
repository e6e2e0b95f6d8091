package com.selrirex.wheel;

import android.content.Context;

/**
 * Stands in for the wheel picker's array adapter copied under com.selrirex.wheel: one item per
 * array element, shown as its text.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		// Out-of-range indexes throw here, while android-wheel's adapter returns null.
		return items[index].toString();
	}
}
