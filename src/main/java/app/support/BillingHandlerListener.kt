package app.support

import com.meltato.sdk.common.sdk_ads.billing.PurchaseInfo

/**
 * Told by BillingHelper about billing events and about changes of the remove-ads state.
 */
interface BillingHandlerListener {
    fun onRemoveAdsChanged(isRemoveAds: Boolean)

    fun onProductPurchased(productId: String, details: PurchaseInfo?)

    fun onPurchaseHistoryRestored()

    fun onBillingError(errorCode: Int, error: Throwable?)
}
