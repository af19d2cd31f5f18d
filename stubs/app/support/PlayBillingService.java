// Stand-in for Google Play's in-app billing service (the Play Store app that the billing client
// binds to), which is not on this machine. It answers as a store where nothing is paid: the
// connection succeeds, no product has details, no purchase is owned and every purchase flow is
// cancelled. Only a test's own call to answerOwnedPurchase makes it report an owned purchase.
// Answers are posted to the main thread, as the billing client delivers them.
package app.support;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlayBillingService {
    private static final Map<String, List<Purchase>> ownedPurchases = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean connected;

    public PlayBillingService(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests: the store reports this purchase as owned for its SKU type ("inapp" or "subs"). */
    public static synchronized void answerOwnedPurchase(String skuType, Purchase purchase) {
        List<Purchase> list = ownedPurchases.get(skuType);
        if (list == null) {
            list = new ArrayList<>();
            ownedPurchases.put(skuType, list);
        }
        list.add(purchase);
    }

    /** For tests: back to owning nothing. */
    public static synchronized void reset() {
        ownedPurchases.clear();
    }

    private static synchronized List<Purchase> ownedPurchases(String skuType) {
        List<Purchase> list = ownedPurchases.get(skuType);
        return list == null ? new ArrayList<Purchase>() : new ArrayList<>(list);
    }

    public static boolean isAvailable(Context context) {
        return true;
    }

    private static com.android.billingclient.api.BillingResult result(int responseCode, String debugMessage) {
        return com.android.billingclient.api.BillingResult.newBuilder()
                .setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    public boolean isReady() {
        return connected;
    }

    public void startConnection(final BillingClientStateListener listener) {
        connected = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingClient.BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        connected = false;
    }

    public void queryPurchasesAsync(String skuType, final PurchasesResponseListener listener) {
        final List<Purchase> purchases = ownedPurchases(skuType);
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.OK, ""), purchases));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        mainHandler.post(() -> listener.onSkuDetailsResponse(
                new BillingResult(result(BillingClient.BillingResponseCode.OK, "")), new ArrayList<SkuDetails>()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowConfig flowConfig) {
        flowConfig.toParams();
        final com.android.billingclient.api.BillingResult cancelled =
                result(BillingClient.BillingResponseCode.USER_CANCELED, "User canceled.");
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(cancelled, null));
        return new BillingResult(cancelled);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result(BillingClient.BillingResponseCode.OK, "")));
    }
}
