/*
 * Holds a product's currency, formatted price and price in micros, read from a JSON object or from
 * a Parcel; writeToParcel and the Parcel constructor use the same field order.
 */
package com.meltato.sdk.common.sdk_ads.billing;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.support.SkuDetailsCreator;

/**
 * The price of a product, read from the product details JSON of the billing library.
 */
public class SkuDetails implements Parcelable {
    public static final Parcelable.Creator<SkuDetails> CREATOR = new SkuDetailsCreator();

    public final String currency;
    public final Double priceValue;
    public final String priceText;
    public final long priceLong;

    public SkuDetails(JSONObject source) throws JSONException {
        // getString and getLong throw JSONException for a missing key, so the object is never
        // built with some fields unset.
        currency = source.getString("price_currency_code");
        priceLong = source.getLong("price_amount_micros");
        // Micros to units: 1990000 micros gives 1.99.
        priceValue = priceLong / 1000000.0d;
        priceText = source.getString("price");
    }

    public SkuDetails(Parcel parcel) {
        currency = parcel.readString();
        // writeValue and readValue carry the boxed Double with a type tag, so a null priceValue
        // comes back as null.
        priceValue = (Double) parcel.readValue(Double.class.getClassLoader());
        priceText = parcel.readString();
        priceLong = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currency);
        dest.writeValue(priceValue);
        dest.writeString(priceText);
        dest.writeLong(priceLong);
    }
}
