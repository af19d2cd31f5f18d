// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener under its renamed name,
// answered with the renamed BillingResult.
package app.support;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
