/*
 * Handles the result of a purchases query by rebuilding the purchase cache. Each purchase's
 * original JSON and signature are stored under its productId, and the outcome is reported to the
 * listener through the billing manager.
 */
package app.support;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

import org.json.JSONObject;

public class BillingPurchasesCallback {

    public final PurchaseCache cacheStorage;

    public final BillingManager billingManager;

    public final PurchaseCallback listener;

    public BillingPurchasesCallback(BillingManager billingManager, PurchaseCache cacheStorage,
                             PurchaseCallback listener) {
        this.billingManager = billingManager;
        this.cacheStorage = cacheStorage;
        this.listener = listener;
    }

    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        // Only response code 0 refills the cache; any other code leaves the cache as it was and
        // reports an error.
        if (billingResult.responseCode == 0) {
            // The cache is cleared first, so purchases the query no longer returns drop out of it.
            cacheStorage.clear();
            for (Purchase purchase : list) {
                final String details = purchase.getOriginalJson();
                if (!TextUtils.isEmpty(details)) {
                    try {
                        JSONObject detailsJSON = new JSONObject(details);
                        // A JSON string without a "productId" key throws here and lands in the
                        // catch below.
                        cacheStorage.put(detailsJSON.getString("productId"), details, purchase.getSignature());
                    } catch (Exception e) {
                        // After the error is reported, the loop moves on to the next purchase, and
                        // the success report after the loop still runs.
                        billingManager.reportBillingError(100, e);
                        Log.e("iabv3", "Error in loadPurchasesByType", e);
                        billingManager.reportPurchasesError(listener);
                    }
                }
            }
            billingManager.reportPurchasesSuccess(listener);
        } else {
            billingManager.reportPurchasesError(listener);
        }
    }
}
