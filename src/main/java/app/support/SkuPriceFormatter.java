/*
 * Turns SKU details into a pair of display strings, the current price text and a formatted higher
 * price, and hands the pair to callback.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.billing.SkuDetails;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Reports the shown price text together with the price raised by the sale percentage.
public final class SkuPriceFormatter extends LambdaBase implements ResultCallback4 {

    public final int sale;
    public final Function1<Pair<String, String>, Unit> callback;
    public final BillingHelper billingHelper;

    public SkuPriceFormatter(int sale, Function1<? super Pair<String, String>, Unit> callback, BillingHelper billingHelper) {
        super(1);
        this.sale = sale;
        this.callback = (Function1<Pair<String, String>, Unit>) (Function1) callback;
        this.billingHelper = billingHelper;
    }

    @Override
    public Object invoke(Object skuDetails) {
        invoke((SkuDetails) skuDetails);
        return Unit.INSTANCE;
    }

    public final void invoke(SkuDetails skuDetails) {
        Double priceValue;
        if (skuDetails != null) {
            priceValue = skuDetails.priceValue;
        } else {
            priceValue = null;
        }
        // Missing details or a missing price count as 0.0.
        double value = priceValue == null ? 0.0 : priceValue;
        // The percentage is divided as a float before widening, so sale 20 with value 10.0 gives
        // about 12.0000000298 rather than exactly 12.0.
        double salePrice = ((sale / 100.0f) * value) + value;
        String priceText;
        if (skuDetails != null) {
            priceText = skuDetails.priceText;
        } else {
            priceText = null;
        }
        // Without a price text, the formatted value and the currency are joined with a space, so
        // null details give formatValue(0.0) followed by a space.
        if (priceText == null) {
            String currency = skuDetails != null ? skuDetails.currency : null;
            priceText = billingHelper.formatValue(value) + ' ' + (currency == null ? "" : currency);
        }
        Pair<String, String> result = new Pair<>(
                priceText,
                billingHelper.formatValue(salePrice)
        );
        callback.invoke(result);
    }
}
