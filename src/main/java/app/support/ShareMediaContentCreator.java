/*
 * Parcelable creator that rebuilds a ShareMediaContent by passing the parcel to that class's own
 * CREATOR.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.share.model.ShareMediaContent;
import kotlin.jvm.internal.Intrinsics;

public final class ShareMediaContentCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "source");
        return ShareMediaContent.CREATOR.createFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        // It returns a typed ShareMediaContent array, so callers can store the results without an
        // extra cast.
        return new ShareMediaContent[size];
    }
}
