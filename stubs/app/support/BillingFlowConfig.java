// Stand-in for com.android.billingclient.api.BillingFlowParams under its renamed name, whose
// fields the app's inlined copy of BillingFlowParams.Builder sets. toParams() hands on to the
// library's builder.
package app.support;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowConfig {
    public boolean hasPackageName;
    public String accountId;
    public String profileId;
    public BillingFlowParams.SubscriptionUpdateParams subscriptionUpdate;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean alternateFlow;
    public List<Object> productDetails;

    public BillingFlowParams toParams() {
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0));
        if (accountId != null) {
            builder.setObfuscatedAccountId(accountId);
        }
        if (profileId != null) {
            builder.setObfuscatedProfileId(profileId);
        }
        if (subscriptionUpdate != null) {
            builder.setSubscriptionUpdateParams(subscriptionUpdate);
        }
        return builder.build();
    }
}
