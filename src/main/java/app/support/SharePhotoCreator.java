/*
 * Parcelable creator that rejects a null parcel and delegates reading to SharePhoto.CREATOR.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.share.model.SharePhoto;
import kotlin.jvm.internal.Intrinsics;

public final class SharePhotoCreator implements Parcelable.Creator {
    @Override
    public SharePhoto createFromParcel(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return SharePhoto.CREATOR.createFromParcel(source);
    }

    @Override
    public SharePhoto[] newArray(int i2) {
        // Returns an array of nulls of the requested size; a negative size throws.
        return new SharePhoto[i2];
    }
}
