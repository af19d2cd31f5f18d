/*
 * Rebuilds PurchaseInfo objects from a Parcel for Android's Parcelable machinery; newArray returns
 * an array of the given size with every slot null.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltato.sdk.common.sdk_ads.billing.PurchaseInfo;

public class PurchaseInfoCreator implements Parcelable.Creator<PurchaseInfo> {

    @Override
    public PurchaseInfo createFromParcel(Parcel parcel) {
        return new PurchaseInfo(parcel);
    }

    @Override
    public PurchaseInfo[] newArray(int i) {
        return new PurchaseInfo[i];
    }
}
