package com.selrirex.wheel;

/**
 * Stands in for the wheel picker's change listener copied under com.selrirex.wheel: told the new
 * current item each time the wheel's current item changes.
 */
public interface ValueChangeListener {
	void onValueChanged(int newValue);
}
