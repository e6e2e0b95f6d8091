/*
 * Parcelable creator that rebuilds ProgressWheel.WheelSavedState from a Parcel through its
 * constructor taking a zero byte, and makes typed arrays of it.
 */
package com.selrirex.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class WheelSavedStateCreator implements Parcelable.Creator {

	@Override
	public ProgressWheel.WheelSavedState createFromParcel(Parcel source) {
		return new ProgressWheel.WheelSavedState(source, (byte) 0);
	}

	@Override
	public ProgressWheel.WheelSavedState[] newArray(int size) {
		return new ProgressWheel.WheelSavedState[size];
	}
}
