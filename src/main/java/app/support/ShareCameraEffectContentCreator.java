/*
 * Parcelable creator that delegates reading to ShareCameraEffectContent.CREATOR and builds
 * ShareCameraEffectContent arrays of the requested size.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.share.model.ShareCameraEffectContent;

public final class ShareCameraEffectContentCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return ShareCameraEffectContent.CREATOR.createFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new ShareCameraEffectContent[i];
    }
}
