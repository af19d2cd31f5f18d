/*
 * Parcelable creator that rebuilds ShareVideo objects by passing parcel reading to
 * ShareVideo.CREATOR, and allocates ShareVideo arrays of the requested size.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.share.model.ShareVideo;
import kotlin.jvm.internal.Intrinsics;

public final class ShareVideoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return ShareVideo.CREATOR.createFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new ShareVideo[size];
    }
}
