package com.selrirex.wheel;

/**
 * Stands in for the wheel picker's scroll listener (android-wheel style) copied under
 * com.selrirex.wheel: told when a drag of the wheel starts and when the wheel has come to rest.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted();

	void onScrollingFinished(WheelView wheel);
}
