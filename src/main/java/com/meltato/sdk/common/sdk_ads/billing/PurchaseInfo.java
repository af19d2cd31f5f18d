/*
 * Pairs a purchase's raw JSON and signature with the PurchaseData parsed from that JSON. Only the
 * two strings go into a Parcel; reading them back parses the JSON again, so purchaseData is
 * rebuilt, not carried.
 */
package com.meltato.sdk.common.sdk_ads.billing;

import android.os.Parcel;
import android.os.Parcelable;

import app.support.PurchaseInfoCreator;

/**
 * A purchase as Google Play returns it: the signed JSON, its signature and the parsed data.
 */
public class PurchaseInfo implements Parcelable {
    public static final Parcelable.Creator<PurchaseInfo> CREATOR = new PurchaseInfoCreator();

    public final String responseData;
    public final String signature;
    public final PurchaseData purchaseData;

    public PurchaseInfo(String responseData, String signature) {
        this.responseData = responseData;
        this.signature = signature;
        // Null when responseData cannot be read as JSON, since fromJson returns null then.
        this.purchaseData = PurchaseData.fromJson(responseData);
    }

    public PurchaseInfo(Parcel parcel) {
        this(parcel.readString(), parcel.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responseData);
        dest.writeString(signature);
    }
}
