/*
 * Parcelable creator for PurchaseData: it rebuilds an instance through the Parcel constructor and
 * creates typed arrays of the requested size.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltato.sdk.common.sdk_ads.billing.PurchaseData;

public class PurchaseDataCreator implements Parcelable.Creator<PurchaseData> {

  @Override
  public PurchaseData createFromParcel(Parcel parcel) {
    return new PurchaseData(parcel);
  }

  @Override
  public PurchaseData[] newArray(int size) {
    // Every slot in the new array starts as null.
    return new PurchaseData[size];
  }
}
