/*
 * Restores UrlLinkFrame objects from parcels by delegating to UrlLinkFrame.CREATOR, and makes
 * typed arrays of UrlLinkFrame.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;

public class UrlLinkFrameCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return UrlLinkFrame.CREATOR.createFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new UrlLinkFrame[i];
    }
}
