/*
 * Parcelable creator that rebuilds ShareLinkContent by delegating to that class's own CREATOR, and
 * that makes typed ShareLinkContent arrays.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.share.model.ShareLinkContent;
import kotlin.jvm.internal.Intrinsics;

public final class ShareLinkContentCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        // A null parcel fails fast here, before delegation.
        Intrinsics.checkNotNullParameter(source, "source");
        return ShareLinkContent.CREATOR.createFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new ShareLinkContent[size];
    }
}
