/*
 * A Parcelable creator that reads through HLS VariantInfo's own CREATOR and builds typed
 * VariantInfo arrays, so its results match the library creator's.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;

public class VariantInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return HlsTrackMetadataEntry.VariantInfo.CREATOR.createFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new HlsTrackMetadataEntry.VariantInfo[size];
    }
}
