/*
 * Kotlin-style callback that takes optional SKU details, builds an Adjust Play Store subscription
 * record for the stored product id and purchase info, and sends it with
 * Adjust.trackPlayStoreSubscription. Each missing piece falls back to a default, so a null SKU or
 * null purchase info still sends an event. The defaults are price 0, empty currency, order id,
 * signature and token, and purchase time 0.
 */
package app.support;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustPlayStoreSubscription;
import com.meltato.sdk.common.sdk_ads.billing.PurchaseData;
import com.meltato.sdk.common.sdk_ads.billing.PurchaseInfo;
import com.meltato.sdk.common.sdk_ads.billing.SkuDetails;

import java.util.Date;
import kotlin.Unit;

public final class PlayStoreSubscriptionTracker extends LambdaBase implements ResultCallback4 {
    public final String productId;
    public final PurchaseInfo details;

    public PlayStoreSubscriptionTracker(String productId, PurchaseInfo details) {
        super(1);
        this.productId = productId;
        this.details = details;
    }

    /**
     * Untyped entry point for the function interface. It casts the argument to SkuDetails, so any
     * other non-null type throws, and it returns Unit.
     */
    @Override
    public Object invoke(Object arg) {
        invoke((SkuDetails) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(SkuDetails skuDetails) {
        String str;
        String str2;
        String str3;
        String str5;
        Date purchaseDate;
        // The price is taken from priceLong as stored on the SKU and passed to Adjust unchanged.
        long j = skuDetails != null ? skuDetails.priceLong : 0L;
        if (skuDetails == null || (str = skuDetails.currency) == null) {
            str = "";
        }
        String str4 = this.productId;
        PurchaseInfo purchaseInfo = this.details;
        PurchaseData purchaseData;
        // Each field walks details, then purchaseData, then the field itself, and uses an empty
        // string at the first null.
        if (purchaseInfo == null || (purchaseData = purchaseInfo.purchaseData) == null || (str2 = purchaseData.orderId) == null) {
            str2 = "";
        }
        PurchaseInfo purchaseInfo2 = this.details;
        if (purchaseInfo2 == null || (str3 = purchaseInfo2.signature) == null) {
            str3 = "";
        }
        PurchaseInfo purchaseInfo3 = this.details;
        if (purchaseInfo3 == null || purchaseInfo3.purchaseData == null || (str5 = purchaseInfo3.purchaseData.purchaseToken) == null) {
            str5 = "";
        }
        // Arguments are passed in this order: price, currency, product id, order id, signature,
        // token.
        AdjustPlayStoreSubscription adjustPlayStoreSubscription = new AdjustPlayStoreSubscription(j, str, str4, str2, str3, str5);
        PurchaseInfo purchaseInfo4 = this.details;
        long purchaseTime = 0L;
        if (purchaseInfo4 != null && purchaseInfo4.purchaseData != null && (purchaseDate = purchaseInfo4.purchaseData.purchaseTime) != null) {
            // Date.getTime gives epoch milliseconds; for example, a purchase date one second after
            // the epoch yields 1000.
            purchaseTime = purchaseDate.getTime();
        }
        adjustPlayStoreSubscription.setPurchaseTime(purchaseTime);
        com.adjust.sdk.Adjust.trackPlayStoreSubscription(adjustPlayStoreSubscription);
    }
}
