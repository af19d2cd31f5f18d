/*
 * Holds a purchase's order id, token and time, read from the purchase JSON by fromJson or from a
 * Parcel. writeToParcel writes the fields in the order the Parcel constructor reads them, with -1
 * standing for a null time.
 */
package com.meltato.sdk.common.sdk_ads.billing;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

import app.support.PurchaseDataCreator;

/**
 * The fields of a purchase's JSON that the app reads.
 */
public class PurchaseData implements Parcelable {
    public static final Parcelable.Creator<PurchaseData> CREATOR = new PurchaseDataCreator();

    public String orderId;
    public String purchaseToken;
    public Date purchaseTime;

    public PurchaseData() {
    }

    public PurchaseData(Parcel parcel) {
        orderId = parcel.readString();
        purchaseToken = parcel.readString();
        long time = parcel.readLong();
        purchaseTime = time == -1L ? null : new Date(time);
    }

    /**
     * Null when the JSON cannot be read.
     */
    public static PurchaseData fromJson(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            PurchaseData data = new PurchaseData();
            data.orderId = obj.optString("orderId");
            data.purchaseToken = obj.optString("purchaseToken");
            // optString and optLong return defaults for missing keys, so only text that is not a
            // JSON object reaches the catch; a missing purchaseTime gives a Date at 0 ms, not
            // null.
            data.purchaseTime = new Date(obj.optLong("purchaseTime", 0L));
            return data;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(purchaseToken);
        dest.writeLong(purchaseTime != null ? purchaseTime.getTime() : -1L);
    }
}
