// Stand-in for com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams.Builder
// under its renamed name, whose fields the app's inlined copy of BillingFlowParams.Builder sets.
// build() hands on to the library's builder; with no old purchase token there is no update.
package app.support;

import android.text.TextUtils;

import com.android.billingclient.api.BillingFlowParams;

public final class SubscriptionUpdateBuilder {
    public boolean isDefault;
    public String oldPurchaseToken;
    public int prorationMode;

    public BillingFlowParams.SubscriptionUpdateParams build() {
        if (TextUtils.isEmpty(oldPurchaseToken)) {
            return null;
        }
        return BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldSkuPurchaseToken(oldPurchaseToken)
                .setReplaceSkusProrationMode(prorationMode)
                .build();
    }
}
