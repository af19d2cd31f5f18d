/*
 * Parcelable creator that rebuilds rating bar SavedState objects from a Parcel and makes
 * SavedState arrays of the requested size, filled with nulls.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.willy.ratingbar.SavedState;

public final class SavedStateCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    return new SavedState(parcel, null);
  }

  @Override
  public Object[] newArray(int i) {
    return new SavedState[i];
  }
}
