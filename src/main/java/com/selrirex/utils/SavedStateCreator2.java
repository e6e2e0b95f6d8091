/*
 * Parcelable.Creator that rebuilds UnderlinePageIndicator.SavedState from a Parcel and allocates
 * typed arrays of it.
 */
package com.selrirex.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator2
  implements Parcelable.Creator
{
  public final Object[] newArray(int paramInt)
  {
    return new UnderlinePageIndicator.SavedState[paramInt];
  }

  public final Object createFromParcel(Parcel paramParcel)
  {
    return new UnderlinePageIndicator.SavedState(paramParcel, (byte)0);
  }
}
