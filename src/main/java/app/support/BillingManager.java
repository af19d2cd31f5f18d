/*
 * Wraps the Play billing client. It connects with a doubling reconnect delay and loads owned
 * purchases into two PurchaseCache stores, one for one-time products and one for subscriptions,
 * each keyed by product id. Purchase flows start by querying product details. Results come back
 * through onPurchasesUpdated, where purchased items are acknowledged if needed, checked against
 * the RSA license key and cached. purchasePayload ties a running flow to its result, and every
 * report to eventHandler or to a listener is posted to the main-thread handler.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.meltato.sdk.common.sdk_ads.billing.PurchaseInfo;
import com.meltato.sdk.common.sdk_ads.billing.SkuDetails;

import org.json.JSONObject;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * In-app billing through Google Play: owned products and subscriptions (cached by product id),
 * their listing details, and the purchase and subscribe flows. Events go to the handler on the
 * main thread.
 */
public class BillingManager implements PurchasesUpdatedListener {
    /**
     * Name of the SharedPreferences file that holds the restored flag; the same string serves as
     * the log tag.
     */
    public static final String PREFERENCES_NAME = "iabv3";
    public static final String PRODUCT_TYPE_MANAGED = "inapp";
    public static final String PRODUCT_TYPE_SUBSCRIPTION = "subs";

    /**
     * App-level error codes for eventHandler.onBillingError. onPurchasesUpdated passes the billing
     * client's own response codes through the same parameter, so the handler receives both kinds.
     */
    public static final int BILLING_ERROR_FAILED_LOAD_PURCHASES = 100;
    public static final int BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE = 101;
    public static final int BILLING_ERROR_INVALID_SIGNATURE = 102;
    public static final int BILLING_ERROR_OTHER_ERROR = 110;
    public static final int BILLING_ERROR_SKUDETAILS_FAILED = 112;
    public static final int BILLING_ERROR_FAILED_TO_ACKNOWLEDGE_PURCHASE = 115;

    private static final String RESTORE_KEY = ".products.restored";
    private static final long RECONNECT_TIMER_START_MILLISECONDS = 1000L;
    /**
     * Reconnect delays start at 1 s and double up to 15 minutes: 1000, 2000, 4000 ms and so on,
     * until they reach 900000 ms and stay there.
     */
    private static final long RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60L * 15L;

    public final PlayBillingService billingService;
    public final PurchaseCache cachedProducts;
    public final PurchaseCache cachedSubscriptions;
    public final BillingEventListener eventHandler;
    public final String signatureBase64;
    public final SharedPreferences preferences;
    /**
     * Every report and the billing flow itself run through this main-looper handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS;
    public boolean isHistoryTaskExecuted = false;
    /** "type:productId" of the purchase flow in progress. */
    public String purchasePayload;

    /**
     * The caches and the billing service are built from the application context; products and
     * subscriptions get separate cache files by suffix.
     */
    public BillingManager(Context context, String licenseKey, BillingEventListener handler) {
        Context appContext = context.getApplicationContext();
        this.signatureBase64 = licenseKey;
        this.eventHandler = handler;
        this.preferences = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.cachedProducts = new PurchaseCache(appContext, ".products.cache");
        this.cachedSubscriptions = new PurchaseCache(appContext, ".subscriptions.cache");
        this.billingService = new PlayBillingService(appContext, this);
    }

    public static boolean isIabServiceAvailable(Context context) {
        return PlayBillingService.isAvailable(context);
    }

    public void initialize() {
        // Skipped when the client is already ready; the connection outcome is wrapped in the app's
        // BillingResult before it reaches BillingListener.
        if (!billingService.isReady()) {
            final BillingListener listener = new BillingListener(this);
            billingService.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull com.android.billingclient.api.BillingResult billingResult) {
                    listener.onBillingSetupFinished(new BillingResult(billingResult));
                }

                @Override
                public void onBillingServiceDisconnected() {
                    listener.onBillingServiceDisconnected();
                }
            });
        }
    }

    public boolean isConnected() {
        return billingService.isReady();
    }

    public boolean isInitialized() {
        return isConnected();
    }

    public void release() {
        if (isConnected()) {
            billingService.endConnection();
        }
    }

    public void retryBillingClientConnection() {
        // Schedules the next initialize with the current delay, then doubles the delay for the one
        // after. Three failed retries wait 1 s, 2 s and 4 s, and the delay stops growing at 15
        // minutes.
        handler.postDelayed(new InitializeRunnable(this), reconnectMilliseconds);
        reconnectMilliseconds = Math.min(reconnectMilliseconds * 2, RECONNECT_TIMER_MAX_TIME_MILLISECONDS);
    }

    public boolean isPurchaseHistoryRestored() {
        // Persisted flag; it defaults to false when it was never set.
        return preferences.getBoolean(RESTORE_KEY, false);
    }

    public void setPurchaseHistoryRestored() {
        preferences.edit().putBoolean(RESTORE_KEY, true).apply();
    }

    public boolean isPurchased(String productId) {
        // Answered from the local cache alone; no call goes to Play.
        return cachedProducts.includesProduct(productId);
    }

    public boolean isSubscribed(String productId) {
        return cachedSubscriptions.includesProduct(productId);
    }

    public PurchaseInfo getPurchaseInfo(String productId) {
        return cachedProducts.getDetails(productId);
    }

    public PurchaseInfo getSubscriptionPurchaseInfo(String productId) {
        return cachedSubscriptions.getDetails(productId);
    }

    public void loadPurchasesByTypeAsync(String type, PurchaseCache cacheStorage, PurchaseCallback listener) {
        if (!isConnected()) {
            // When disconnected, the listener hears an error on the main thread and a reconnect is
            // scheduled; no query is made.
            reportPurchasesError(listener);
            retryBillingClientConnection();
            return;
        }
        final BillingPurchasesCallback callback = new BillingPurchasesCallback(this, cacheStorage, listener);
        // The client's result is wrapped in the app's BillingResult for BillingPurchasesCallback,
        // which was given the target cache.
        billingService.queryPurchasesAsync(type, (billingResult, purchases) ->
                callback.onQueryPurchasesResponse(new BillingResult(billingResult), purchases));
    }

    /**
     * Reloads owned products, then owned subscriptions; the listener hears success only when both
     * loaded.
     */
    public void loadOwnedPurchasesFromGoogleAsync(@Nullable final PurchaseCallback listener) {
        // Both wrappers post to the main thread and accept a null listener, since the report
        // methods skip null.
        PurchaseCallback successListener = new PurchaseCallback() {
            @Override
            public void onPurchasesSuccess() {
                reportPurchasesSuccess(listener);
            }

            @Override
            public void onPurchasesError() {
                reportPurchasesError(listener);
            }
        };
        PurchaseCallback errorListener = new PurchaseListenerWrapper(this, listener);
        loadPurchasesByTypeAsync(PRODUCT_TYPE_MANAGED, cachedProducts,
                new SubscriptionLoadListener(this, successListener, errorListener));
    }

    public boolean purchase(Activity activity, String productId) {
        // Nothing is replaced here: oldProductId is null for both a plain purchase and a
        // subscribe.
        return purchase(activity, null, productId, PRODUCT_TYPE_MANAGED);
    }

    public boolean subscribe(Activity activity, String productId) {
        return purchase(activity, null, productId, PRODUCT_TYPE_SUBSCRIPTION);
    }

    /**
     * True when the purchase flow was started: its product details are asked for, and the flow
     * runs once they arrive. The outcome comes through the handler.
     */
    private boolean purchase(final Activity activity, final String oldProductId, final String productId, String purchaseType) {
        // Returns false without a query when disconnected, in which case a reconnect is scheduled,
        // or when the product id or the type is empty.
        if (!isConnected() || TextUtils.isEmpty(productId) || TextUtils.isEmpty(purchaseType)) {
            if (!isConnected()) {
                retryBillingClientConnection();
            }
            return false;
        }
        try {
            // Kept until the flow's result arrives. For "inapp:pro", onPurchasesUpdated takes
            // "pro" after the colon when the item is already owned, and verifyAndCachePurchase
            // picks the cache from the "subs" prefix.
            purchasePayload = purchaseType + ":" + productId;
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add(productId);
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(purchaseType).build();
            billingService.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<com.android.billingclient.api.SkuDetails> skuDetailsList) {
                    // Only the first details entry is used; a null or empty list reports
                    // BILLING_ERROR_SKUDETAILS_FAILED and starts no flow.
                    if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                        handler.post(new BillingFlowRunnable(BillingManager.this, skuDetailsList.get(0), oldProductId, activity, productId));
                    } else {
                        Log.d("iabv3", "Failed to get SKU details for " + productId);
                        reportBillingError(BILLING_ERROR_SKUDETAILS_FAILED, null);
                    }
                }
            });
            // True means the details query was sent, not that anything was bought.
            return true;
        } catch (Exception e) {
            Log.e("iabv3", "Error in purchase", e);
            reportBillingError(BILLING_ERROR_OTHER_ERROR, e);
        }
        return false;
    }

    @Override
    public void onPurchasesUpdated(@NonNull com.android.billingclient.api.BillingResult billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        // Code 0 handles each returned purchase. Any other code is reported with the client's
        // debug message. Code 7 first settles the running flow's product as owned, or reloads all
        // owned purchases when no flow is recorded.
        if (responseCode == 0) {
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else {
            if (responseCode == 7) {
                if (TextUtils.isEmpty(purchasePayload)) {
                    loadOwnedPurchasesFromGoogleAsync(null);
                } else {
                    handleItemAlreadyOwned(purchasePayload.split(":")[1]);
                    purchasePayload = null;
                }
            }
            reportBillingError(responseCode, new Throwable(billingResult.getDebugMessage()));
        }
    }

    private void handlePurchase(Purchase purchase) {
        // Purchases in any other state are ignored here: they are neither cached nor reported.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // Acknowledged purchases are verified at once. Others are acknowledged first, and
        // PurchaseAcknowledgeListener is given the purchase for the response.
        if (purchase.isAcknowledged()) {
            verifyAndCachePurchase(purchase);
        } else {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build();
            final PurchaseAcknowledgeListener listener = new PurchaseAcknowledgeListener(this, purchase);
            billingService.acknowledgePurchase(params, billingResult ->
                    listener.onAcknowledgePurchaseResponse(new BillingResult(billingResult)));
        }
    }

    /**
     * A purchase whose signature checks out against the license key is cached and reported as
     * purchased.
     */
    public void verifyAndCachePurchase(Purchase purchase) {
        String purchaseData = purchase.getOriginalJson();
        String dataSignature = purchase.getSignature();
        try {
            JSONObject json = new JSONObject(purchaseData);
            String productId = json.getString("productId");
            if (verifyPurchaseSignature(purchaseData, dataSignature)) {
                // The cache is chosen by the running flow's payload prefix. With no flow, a
                // purchase JSON that has an autoRenewing field counts as a subscription.
                boolean isSubscription = purchasePayload != null
                        ? purchasePayload.startsWith(PRODUCT_TYPE_SUBSCRIPTION)
                        : json.has("autoRenewing");
                PurchaseCache cache = isSubscription ? cachedSubscriptions : cachedProducts;
                cache.put(productId, purchaseData, dataSignature);
                reportProductPurchased(productId, new PurchaseInfo(purchaseData, dataSignature));
            } else {
                Log.e("iabv3", "Public key signature doesn't match!");
                reportBillingError(BILLING_ERROR_INVALID_SIGNATURE, null);
            }
        } catch (Exception e) {
            // Purchase JSON without a productId, or JSON that cannot be parsed, lands here as
            // BILLING_ERROR_OTHER_ERROR.
            Log.e("iabv3", "Error in verifyAndCachePurchase", e);
            reportBillingError(BILLING_ERROR_OTHER_ERROR, e);
        }
        // Cleared on every path, exceptions included, so the next purchase is not typed by this
        // flow's payload.
        purchasePayload = null;
    }

    private boolean verifyPurchaseSignature(String purchaseData, String dataSignature) throws Exception {
        // An empty purchase JSON or an empty signature fails the check without the key being read.
        if (TextUtils.isEmpty(purchaseData) || TextUtils.isEmpty(dataSignature)) {
            return false;
        }
        // The license key is decoded as a Base64 X.509 RSA public key, and the Base64 signature is
        // checked over the JSON's bytes in the platform's default charset.
        byte[] keyBytes = Base64.decode(signatureBase64, Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initVerify(key);
        signature.update(purchaseData.getBytes());
        return signature.verify(Base64.decode(dataSignature, Base64.DEFAULT));
    }

    public void handleItemAlreadyOwned(final String productId) {
        // A product found in neither cache is reloaded from Play, with ProductPurchaseListener
        // given its id; a cached one is reported straight away.
        if (!isPurchased(productId) && !isSubscribed(productId)) {
            loadOwnedPurchasesFromGoogleAsync(new ProductPurchaseListener(this, productId));
        } else {
            handleOwnedPurchaseTransaction(productId);
        }
    }

    public void handleOwnedPurchaseTransaction(String productId) {
        // Products are looked up before subscriptions; if neither cache has the id, the details
        // reported are null.
        PurchaseInfo details = getPurchaseInfo(productId);
        if (details == null) {
            details = getSubscriptionPurchaseInfo(productId);
        }
        reportProductPurchased(productId, details);
    }

    public void getPurchaseListingDetailsAsync(String productId, SkuDetailsListener listener) {
        ArrayList<String> productIdList = new ArrayList<>();
        productIdList.add(productId);
        getSkuDetailsAsync(productIdList, listener, PRODUCT_TYPE_MANAGED);
    }

    public void getSubscriptionListingDetailsAsync(String productId, SkuDetailsListener listener) {
        ArrayList<String> productIdList = new ArrayList<>();
        productIdList.add(productId);
        getSkuDetailsAsync(productIdList, listener, PRODUCT_TYPE_SUBSCRIPTION);
    }

    private void getSkuDetailsAsync(ArrayList<String> productIdList, SkuDetailsListener listener, String purchaseType) {
        // When disconnected, only the listener hears the error, with no reconnect and no handler
        // report; an exception instead reports to both.
        if (!isConnected()) {
            reportSkuDetailsErrorCaller("Failed to call getSkuDetails. Service may not be connected", listener);
            return;
        }
        try {
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(productIdList).setType(purchaseType).build();
            // The response handler starts from an empty list and is given the requested ids.
            billingService.querySkuDetailsAsync(params,
                    new SkuDetailsResponseHandler(this, new ArrayList<SkuDetails>(), listener, productIdList));
        } catch (Exception e) {
            Log.e("iabv3", "Failed to call getSkuDetails", e);
            reportBillingError(BILLING_ERROR_SKUDETAILS_FAILED, e);
            reportSkuDetailsErrorCaller(e.getLocalizedMessage(), listener);
        }
    }

    public void reportSkuDetailsResponseCaller(final List<SkuDetails> products, final SkuDetailsListener listener) {
        if (listener != null) {
            // Every report method posts to the main thread and does nothing when the listener or
            // handler is null.
            handler.post(() -> listener.onSkuDetailsResponse(products));
        }
    }

    public void reportSkuDetailsErrorCaller(final String error, final SkuDetailsListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onSkuDetailsError(error));
        }
    }

    public void reportPurchasesSuccess(final PurchaseCallback listener) {
        if (listener != null) {
            handler.post(listener::onPurchasesSuccess);
        }
    }

    public void reportPurchasesError(final PurchaseCallback listener) {
        if (listener != null) {
            handler.post(listener::onPurchasesError);
        }
    }

    public void reportBillingError(final int errorCode, final Throwable error) {
        if (eventHandler != null) {
            handler.post(() -> eventHandler.onBillingError(errorCode, error));
        }
    }

    public void reportProductPurchased(final String productId, final PurchaseInfo details) {
        if (eventHandler != null) {
            handler.post(() -> eventHandler.onProductPurchased(productId, details));
        }
    }
}
