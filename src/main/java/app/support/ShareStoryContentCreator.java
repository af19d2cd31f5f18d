/*
 * Parcelable creator that rebuilds story share content by delegating to ShareStoryContent's own
 * CREATOR after rejecting a null parcel; newArray allocates a ShareStoryContent array of the
 * requested length.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.share.model.ShareStoryContent;
import kotlin.jvm.internal.Intrinsics;

public final class ShareStoryContentCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNull(parcel, "parcel");
        return ShareStoryContent.CREATOR.createFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new ShareStoryContent[i];
    }
}
