/*
 * Handles billing events from a BillingHelper's billing process and forwards each one to every
 * BillingHandlerListener in the helper's mListener. Initialization runs checkIAP with the success
 * callback, then starts an async load of owned purchases. A completed purchase writes the
 * KEY_APP_REMOVE_ADS and KEY_APP_PURCHASE preferences, may run the success callback, then requests
 * SKU details for tracking. An error runs the optional fail callback before notifying listeners.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.billing.PurchaseInfo;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class BillingEventListener implements MarkerInterface4 {
    /**
     * Runs whenever a purchase check passes; it is called without a null check, unlike
     * $onBillingFail.
     */
    public final Function0<Unit> $onBillingSuccess;

    public final BillingHelper this$0;

    /**
     * Optional; receives the error code before any listener is notified.
     */
    public final Function1<Integer, Unit> $onBillingFail;

    /**
     * Builds a message holding the stack trace text, or null when error is null. It then calls the
     * fail callback and passes the same code and throwable to each listener.
     */
    public void onBillingError(final int errorCode, final Throwable error) {
        StringBuilder message = new StringBuilder("BillingHelper:onBillingError RemoveAds,errorCode=").append(errorCode).append(",error=");
        String errorText;
        if (error != null) {
            errorText = ViewUtils.stackTraceToString(error);
        } else {
            errorText = null;
        }

        message.append(errorText);
        Intrinsics.checkNotNullParameter(message.toString(), "message");
        Function1<Integer, Unit> onFail = this.$onBillingFail;
        if (onFail != null) {
            onFail.invoke(errorCode);
        }

        Iterator iterator = this.this$0.mListener.iterator();

        while (iterator.hasNext()) {
            ((BillingHandlerListener) iterator.next()).onBillingError(errorCode, error);
        }
    }

    /**
     * checkIAP runs first; owned purchases reload only when a billing process exists.
     */
    public void onBillingInitialized() {
        this.this$0.checkIAP(this.$onBillingSuccess);
        BillingManager billingManager = this.this$0.mBillingProcess;
        if (billingManager != null) {
            OwnedPurchasesLoadListener loadListener = new OwnedPurchasesLoadListener(this.this$0);
            billingManager.loadOwnedPurchasesFromGoogleAsync(loadListener);
        }
    }

    public void onProductPurchased(final String productId, final PurchaseInfo info) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        BillingManager billingManager = this.this$0.mBillingProcess;
        boolean purchased = false;
        boolean removeAds;
        // The remove-ads flag depends only on whether this fixed product id is owned, whatever
        // productId just arrived. A null billing process counts as not owned.
        if (billingManager != null && billingManager.isPurchased("android.test.purchased1")) {
            removeAds = true;
        } else {
            removeAds = false;
        }

        PrefsManager.prefsWrapper.getInstance().putBoolean("KEY_APP_REMOVE_ADS", removeAds);
        if (removeAds) {
            this.$onBillingSuccess.invoke();
        }

        Intrinsics.checkNotNullParameter("BillingHelper:onProductPurchased,productId=" + productId + " RemoveAds: " + removeAds, "message");
        // For the fixed id, ownership sets KEY_APP_PURCHASE; any other id is checked as a
        // subscription, so productId "x" gives true only if isSubscribed("x").
        boolean isRemoveAdsProduct = Intrinsics.areEqual(productId, "android.test.purchased1");
        if (isRemoveAdsProduct) {
            billingManager = this.this$0.mBillingProcess;
            if (billingManager != null && billingManager.isPurchased("android.test.purchased1")) {
                purchased = true;
            }
        } else {
            billingManager = this.this$0.mBillingProcess;
            if (billingManager != null && billingManager.isSubscribed(productId)) {
                purchased = true;
            }
        }

        PrefsManager.prefsWrapper.getInstance().putBoolean("KEY_APP_PURCHASE", purchased);
        if (purchased) {
            this.$onBillingSuccess.invoke();
        }

        Iterator iterator = this.this$0.mListener.iterator();

        while (iterator.hasNext()) {
            ((BillingHandlerListener) iterator.next()).onProductPurchased(productId, info);
        }

        // Failures in the SKU lookup are swallowed, so the flags and notifications already applied
        // stay in place.
        try {
            this.this$0.getSkuDetail(productId, new PlayStoreSubscriptionTracker(productId, info));
        } catch (Exception ignored) {
        }

    }

    /**
     * Only notifies the listeners; no flags or callbacks change.
     */
    public void onPurchaseHistoryRestored() {
        Intrinsics.checkNotNullParameter("BillingHelper:onPurchaseHistoryRestored RemoveAds", "message");
        Iterator iterator = this.this$0.mListener.iterator();

        while (iterator.hasNext()) {
            ((BillingHandlerListener) iterator.next()).onPurchaseHistoryRestored();
        }
    }

    /**
     * The helper supplies the billing process and the listener list that every callback reads.
     */
    public BillingEventListener(final BillingHelper billingHelper, final Function0<Unit> onBillingSuccess, final Function1<? super Integer, Unit> onBillingFail) {
        this.this$0 = billingHelper;
        this.$onBillingSuccess = onBillingSuccess;
        this.$onBillingFail = (Function1)onBillingFail;
    }
}
