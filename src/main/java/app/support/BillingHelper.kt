/*
 * Wraps a single BillingManager for one-time products and subscriptions, reached through the
 * getInstance singleton. initBilling creates and initializes the manager; purchase and subscribe
 * ask it to buy, then pick exactly one of three callbacks; price queries pass their callbacks
 * through formatter and adapter objects. checkIAP stores the remove-ads state in preferences and
 * notifies registered listeners on the main thread. Before a manager exists, price queries and
 * release do nothing and purchase calls report cancellation.
 */
package app.support

import android.app.Activity
import android.content.Context
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.billing.SkuDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

/**
 * Helper class designed to make working with IAB easy.
 */
class BillingHelper {

    /**
     * Null until initBilling creates it; release leaves the reference in place.
     */
    @JvmField var mBillingProcess: BillingManager? = null
    @JvmField var mListener = ArrayList<BillingHandlerListener>()

    /**
     * Launches the restore on the ConfigAds coroutine scope and returns at once; results arrive
     * through PurchaseRestoreCallback, which receives this helper.
     */
    internal fun checkFailedPurchase() {
        val productIds = listOf("android.test.purchased", "android.test.purchased1", "android.test.purchased1")
        val purchaseIds = listOf("android.test.purchased1")
        val subscribeIds = listOf("android.test.purchased1")
        val configAds = ConfigAds.getInstance()
        val restoreCallback = PurchaseRestoreCallback(purchaseIds, subscribeIds, productIds, this)
        configAds.coroutineScope.launch {
            configAds.restorePurchase(restoreCallback::invoke)
        }
    }

    fun checkIAP(onBillingCancel: () -> Unit) {
        val isRemoveAds = mBillingProcess?.isPurchased("android.test.purchased1") == true
        // The preference is written before returning, while listeners and onBillingCancel run
        // later on the main thread; with no manager the flag is stored as false.
        PrefsManager.getInstance().putBoolean("KEY_APP_REMOVE_ADS", isRemoveAds)
        GlobalScope.launch(Dispatchers.Main) {
            mListener.forEach { it.onRemoveAdsChanged(isRemoveAds) }
            onBillingCancel()
        }
    }

    fun checkInitialized(): Boolean {
        // Reports true when no manager has been created.
        return mBillingProcess?.isInitialized ?: true
    }

    fun getPurchaseSkuDetail(productId: String, callback: (SkuDetails?) -> Unit) {
        // If no manager exists the callback is never invoked.
        mBillingProcess?.getPurchaseListingDetailsAsync(productId,
            SkuDetailsCallback(callback))
    }

    fun getSkuDetail(productId: String, callback: (SkuDetails?) -> Unit) {
        mBillingProcess?.getSubscriptionListingDetailsAsync(productId,
            SkuDetailsCallbackAdapter(callback))
    }

    fun getValuePurchase(productId: String, forDefault: Int = 0,
                         callback: (Pair<String, String>) -> Unit) {
        // forDefault is handed to PriceFormatter, which turns the SkuDetails result into the pair
        // passed to callback.
        getPurchaseSkuDetail(productId, PriceFormatter(forDefault, callback, this)::invoke)
    }

    fun getValueSubscribe(productId: String, subscribePeriod: Int = 0,
                          callback: (Pair<String, String>) -> Unit) {
        getSkuDetail(productId, SkuPriceFormatter(subscribePeriod, callback, this)::invoke)
    }

    fun initBilling(context: Context, onBillingUnavailable: () -> Unit,
                    onBillingSuccess: () -> Unit,
                    onSkuMemberDetail: ((Int) -> Unit)? = null) {
        if (!BillingManager.isIabServiceAvailable(context)) {
            onBillingUnavailable()
        } else {
            // A connected manager is kept and neither callback is invoked; a manager that exists
            // but is not connected is replaced.
            mBillingProcess?.let {
                if(it.isConnected)
                    return
            }
            mBillingProcess = BillingManager(context,
                "license-test",
                BillingEventListener(this, onBillingSuccess, onSkuMemberDetail))
            try {
                if (!mBillingProcess!!.isInitialized)
                    mBillingProcess?.initialize()
            }catch (e:Exception){}

        }
    }

    fun isConnected() = mBillingProcess?.isConnected

    fun purchase(activity: Activity?, onProductIsBilling: () -> Unit,
                 onBillingSuccess: () -> Unit,
                 onPurchasingCancel: (() -> Unit)? = null) {
        // The already-purchased check wins over the purchase result, so onProductIsBilling runs
        // even when purchase returned true. The fallback after the block fires only when no
        // manager exists, because otherwise the block yields null only when onPurchasingCancel is
        // itself null.
        mBillingProcess?.run {
            var isPurchased = purchase(activity, "android.test.purchased1")
            if (mBillingProcess?.isPurchased("android.test.purchased1") == true)
                onProductIsBilling()
            else if (isPurchased)
                onBillingSuccess()
            else
                onPurchasingCancel?.invoke()
        } ?: onPurchasingCancel?.invoke()
    }

    fun purchase(activity: Activity?, productId: String, onProductIsBilling: () -> Unit,
                 onBillingSuccess: () -> Unit,
                 onPurchasingCancel: (() -> Unit)? = null) {
        mBillingProcess?.run {
            // Same decision order as the fixed-product overload, for the given productId.
            var isPurchased = purchase(activity, productId)
            if (mBillingProcess?.isPurchased(productId) == true)
                onProductIsBilling()
            else if (isPurchased)
                onBillingSuccess()
            else
                onPurchasingCancel?.invoke()
        } ?: onPurchasingCancel?.invoke()
    }

    fun subscribe(activity: Activity?, productId: String, onProductIsBilling: () -> Unit,
                 onBillingSuccess: () -> Unit, onPurchasingCancel: (() -> Unit)? = null) {
        mBillingProcess?.run {
            var isPurchased = subscribe(activity, productId)
            // Uses isSubscribed rather than isPurchased to detect an existing subscription.
            if (mBillingProcess?.isSubscribed(productId) == true)
                onProductIsBilling()
            else if (isPurchased)
                onBillingSuccess()
            else
                onPurchasingCancel?.invoke()
        } ?: onPurchasingCancel?.invoke()
    }

    fun release() {
        mBillingProcess?.release()
    }

    fun formatValue(value: Double): String {
        return try {
            // Whole numbers with comma grouping in US symbols: 1234567.8 becomes "1,234,568", and
            // 2.5 becomes "2" because DecimalFormat rounds half to even.
            val mFomatValue = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US))
            mFomatValue.format(value)
        } catch (e: Exception) {
            value.toString()
        }
    }

    fun addHandlerListener(listener: BillingHandlerListener) {
        mListener.add(listener)
    }

    fun removeHandlerListener(listener: BillingHandlerListener?) {
        // A null listener is ignored; remove drops one matching entry, so a listener added twice
        // stays registered once.
        listener?.let { mListener.remove(it) }
    }

    companion object {

        const val TAG = "BillingHelper:"

        private var instance : BillingHelper? = null
        /**
         * Created on the first call and reused afterwards.
         */
        fun getInstance() : BillingHelper {
            if (instance == null)
                instance =  BillingHelper()
            return instance!!
        }
    }

}
