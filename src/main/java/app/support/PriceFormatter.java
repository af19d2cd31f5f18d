/*
 * Callback that takes SkuDetails and passes a pair of strings to the stored callback. The first
 * string is the price text from the details, or the formatted price plus currency when that text
 * is missing. The second is the price raised by the sale percentage, then formatted. Null details
 * count as a price of 0.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.billing.SkuDetails;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;

public final class PriceFormatter extends LambdaBase implements Function1 {

    public final int sale;

    public final Function1<Pair<String, String>, Unit> callback;

    public final BillingHelper helper;

    public PriceFormatter(int sale, Function1<? super Pair<String, String>, Unit> callback, BillingHelper helper){
        super(1);
        this.sale = sale;
        // Unchecked cast that widens the stored callback's type to the exact Pair type used in
        // invoke.
        this.callback = (Function1<Pair<String, String>, Unit>) (Function1) callback;
        this.helper = helper;
    }

    @Override
    public Object invoke(Object details) {
        // Generic entry point; an argument that is not a SkuDetails throws ClassCastException.
        invoke((SkuDetails) details);
        return Unit.INSTANCE;
    }

    public final void invoke(SkuDetails skuDetails){
            Double priceValue = skuDetails != null ? skuDetails.priceValue : null;
            double price;
            if(priceValue == null) {
                price = 0.0D;
            } else {
                price = priceValue;
            }

            // Marks the price up by sale percent: with sale 20 and price 10.0, 0.2 * 10 + 10 gives
            // 12.0.
            double totalPrice = sale / 100.0F * price + price;
            Function1<Pair<String, String>, Unit> callback = this.callback;
            String priceText = skuDetails != null ? skuDetails.priceText : null;
            if(priceText == null) {
                String currency = skuDetails != null ? skuDetails.currency : null;
                // For example, formatValue(price) + " " + the currency; a null currency leaves an
                // empty string after the space.
                priceText = this.helper.formatValue(price) + ' ' + (currency == null ? "" : currency);
            }

            callback.invoke(new Pair<>(priceText, this.helper.formatValue(totalPrice)));
    }

}
