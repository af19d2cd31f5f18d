/*
 * Builds a Bundle for each ad or custom event and logs it to Firebase Analytics under a lowercased
 * name. Load and show steps become "ads_<action>", network callbacks "ads_<action>_callback", and
 * paid events Firebase's ad_impression or "paid_ad_impression". Custom events take their own enum
 * name or "ads_custom_event". Every public method ends in log, which falls back to the registered
 * application's context and drops the event when there is none.
 */
package app.support

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName

/**
 * The ads SDK's analytics: every load/show step of an ad, paid events and custom events go to
 * Firebase Analytics.
 */
object AdsTracker {

    /** One step of loading or showing an ad for a placement, with the ad network or id it used. */
    @JvmStatic
    @JvmOverloads
    fun track(
        context: Context?,
        actionAdsName: ActionAdsName,
        statusAdsResult: StatusAdsResult,
        adPlacement: String?,
        actionWithAds: ActionWithAds,
        idAdsName: String?,
        loadStartTime: Long = 0L
    ) {
        // Enum names go in lowercased, e.g. StatusAdsResult.LOADED becomes "loaded"; the placement
        // and network name may be null.
        val params = Bundle()
        params.putString("status", statusAdsResult.name.lowercase())
        params.putString("ads_position", adPlacement)
        params.putString("action", actionWithAds.name.lowercase())
        params.putString("ads_name", idAdsName)
        // The "time" param is added only when a start time was passed: a load started at 1000 ms
        // and tracked at 1350 ms logs time 350. The default 0 leaves it out.
        if (loadStartTime > 0L) params.putLong("time", System.currentTimeMillis() - loadStartTime)
        log(context, "ads_" + actionAdsName.name.lowercase(), params)
    }

    /** An ad network callback (loaded, failed, clicked, closed...) for one ad unit. */
    @JvmStatic
    fun track(
        context: Context?,
        actionAdsName: ActionAdsName,
        statusAdsResult: StatusAdsResult,
        adsName: String?,
        adId: String?
    ) {
        val params = Bundle()
        params.putString("status", statusAdsResult.name.lowercase())
        params.putString("ads_name", adsName)
        params.putString("ads_id", adId)
        // Event name example: ActionAdsName.BANNER gives "ads_banner_callback".
        log(context, "ads_" + actionAdsName.name.lowercase() + "_callback", params)
    }

    /** An ad's paid event, as Firebase's ad_impression event. */
    @JvmStatic
    fun logAdRevenue(
        context: Context?,
        platform: AdsPlatformName,
        value: Double,
        currency: String?,
        adUnitId: String?,
        adSource: String?,
        format: AdsPlatformFormatName
    ) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.AD_PLATFORM, platform.name.lowercase())
        params.putString(FirebaseAnalytics.Param.AD_SOURCE, adSource)
        params.putString(FirebaseAnalytics.Param.AD_FORMAT, format.name.lowercase())
        // The ad unit id fills Firebase's ad unit name field.
        params.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, adUnitId)
        params.putDouble(FirebaseAnalytics.Param.VALUE, value)
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        log(context, FirebaseAnalytics.Event.AD_IMPRESSION, params)
    }

    /** A mediated ad's paid impression, as Firebase's ad_impression event with the network's names. */
    @JvmStatic
    fun logAdImpression(context: Context?, platform: String, adUnitName: String?, adFormat: String?, adSource: String?, value: Double) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.AD_PLATFORM, platform)
        params.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, adUnitName)
        params.putString(FirebaseAnalytics.Param.AD_FORMAT, adFormat)
        params.putString(FirebaseAnalytics.Param.AD_SOURCE, adSource)
        params.putDouble(FirebaseAnalytics.Param.VALUE, value)
        // The currency is fixed here, unlike logAdRevenue, which takes it from the caller.
        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        log(context, FirebaseAnalytics.Event.AD_IMPRESSION, params)
    }

    /** The revenue of one paid event, without the ad's details. */
    @JvmStatic
    @JvmOverloads
    fun logRevenue(value: Double, currency: String?, context: Context? = null) {
        val params = Bundle()
        params.putDouble(FirebaseAnalytics.Param.VALUE, value)
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        // Without a context, the tracker's application is tried first; log then tries the
        // provider's context again before dropping the event.
        log(context ?: AppLifecycleTracker.instance?.application, "paid_ad_impression", params)
    }

    @JvmStatic
    fun logEvent(context: Context?, eventName: TrackingEventName, vararg params: Pair<String, String>) {
        // Every pair becomes a string param, and the event is named after the lowercased enum
        // constant.
        log(context, eventName.name.lowercase(), bundleOf(params))
    }

    @JvmStatic
    fun logCustomEvent(context: Context?, vararg params: Pair<String, String>) {
        log(context, "ads_custom_event", bundleOf(params))
    }

    private fun bundleOf(params: Array<out Pair<String, String>>): Bundle {
        val bundle = Bundle()
        // A repeated key keeps its last value, since putString overwrites.
        for ((key, value) in params) bundle.putString(key, value)
        return bundle
    }

    private fun log(context: Context?, name: String, params: Bundle) {
        // With no context given and no registered tracker or application, the event is silently
        // dropped.
        val appContext = context ?: AppLifecycleTracker.companion.getContext() ?: return
        FirebaseAnalytics.getInstance(appContext).logEvent(name, params)
    }
}
