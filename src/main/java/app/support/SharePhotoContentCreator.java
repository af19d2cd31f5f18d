/*
 * Parcelable creator that delegates unparceling to SharePhotoContent.CREATOR.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.share.model.SharePhotoContent;
import kotlin.jvm.internal.Intrinsics;

// Creates SharePhotoContent instances from a Parcel
public final class SharePhotoContentCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return SharePhotoContent.CREATOR.createFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        // Allocates a SharePhotoContent array, so callers can cast the result to that type;
        // entries start as null.
        return new SharePhotoContent[size];
    }
}
