/*
 * Parcelable creator that rebuilds CirclePageIndicator.SavedState from a Parcel through its
 * constructor taking a zero byte, and makes typed arrays of it.
 */
package com.selrirex.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {

	@Override
	public CirclePageIndicator.SavedState createFromParcel(Parcel source) {
		return new CirclePageIndicator.SavedState(source, (byte) 0);
	}

	@Override
	public CirclePageIndicator.SavedState[] newArray(int size) {
		return new CirclePageIndicator.SavedState[size];
	}
}
