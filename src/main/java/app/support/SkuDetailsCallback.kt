package app.support

import com.meltato.sdk.common.sdk_ads.billing.SkuDetails

/**
 * Passes on the first product's details; an error or an empty answer gives null.
 */
class SkuDetailsCallback(private val callback: (SkuDetails?) -> Unit) : SkuDetailsListener {
    override fun onSkuDetailsResponse(result: List<SkuDetails>?) {
        callback(result?.firstOrNull())
    }

    override fun onSkuDetailsError(error: String) {
        callback(null)
    }
}
