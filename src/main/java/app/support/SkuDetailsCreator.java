/*
 * Parcelable creator that rebuilds SkuDetails through its Parcel constructor and creates
 * SkuDetails arrays of the requested length, filled with nulls.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltato.sdk.common.sdk_ads.billing.SkuDetails;

public class SkuDetailsCreator implements Parcelable.Creator<SkuDetails> {

    public SkuDetailsCreator() {
    }

    @Override
    public SkuDetails createFromParcel(Parcel parcel) {
        return new SkuDetails(parcel);
    }


    @Override
    public SkuDetails[] newArray(int i) {
        return new SkuDetails[i];
    }
}
