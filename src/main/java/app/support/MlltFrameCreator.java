package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.id3.MlltFrame;

/**
 * Parcelable creator that delegates unparceling to MlltFrame.CREATOR and makes MlltFrame arrays of
 * the requested size.
 */
public class MlltFrameCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return MlltFrame.CREATOR.createFromParcel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        // The array is typed MlltFrame so it fits callers expecting that element type.
        return new MlltFrame[size];
    }
}
