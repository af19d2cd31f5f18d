/*
 * Handles the result of acknowledging one purchase. On success, that purchase goes to the billing
 * manager for verification and caching. Otherwise a billing error is reported.
 */
package app.support;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

public class PurchaseAcknowledgeListener {
    public final Purchase purchase;
    public final BillingManager billingManager;

    public PurchaseAcknowledgeListener(BillingManager billingManager, Purchase purchase) {
        this.billingManager = billingManager;
        this.purchase = purchase;
    }

    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        // Only response code 0 counts as success, and any other value takes the error path.
        if (billingResult.responseCode == 0) {
            this.billingManager.verifyAndCachePurchase(this.purchase);
        } else {
            // The error report carries code 115 and no purchase.
            this.billingManager.reportBillingError(115, null);
        }
    }
}
