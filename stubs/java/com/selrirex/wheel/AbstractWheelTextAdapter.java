package com.selrirex.wheel;

import android.content.Context;

/**
 * Stands in for the wheel picker's text adapter base (android-wheel style) copied under
 * com.selrirex.wheel: gives the wheel its item count and the text of each item.
 */
public abstract class AbstractWheelTextAdapter {
	protected Context context;
	int textSize = 18;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	/** Text size in sp. */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}
}
