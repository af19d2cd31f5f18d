/*
 * Loads a banner ad into a caller-supplied container for one screen. The banner config is read
 * from the repository, and the first detail that is both banner-typed and enabled is picked.
 * Loading stops early when there is no such detail, no activity, no network, or a remove-ads or
 * purchase flag is set: the reason is tracked, the wrapper is hidden and onLoadAdsFalseAction
 * runs. Otherwise the loading view is shown, the banner container is cleared, and the banner
 * manager loads the ad with an AdBannerHelper that carries the loading view and both callbacks.
 * Config-read failures and errors outside the inner block are tracked as EXCEPTION and also call
 * onLoadAdsFalseAction.
 */
package app.support

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.timewarp.timewarpfilter.facescanner.warpscan.R

suspend fun loadBannerAdsCoroutine(
    configAds: ConfigAds,
    screenTracking: String,
    context: Activity?,
    viewIncludeAds: ViewGroup?,
    loadFrom: String,
    onLoadAdsFalseAction: () -> Unit,
    onCollapsableAdsDismissedAction: () -> Unit,
) {
    // A repository failure is tracked and reported before any view is touched; a null repository
    // gives a null config, which then fails the adsDetail check below.
    val bannerConfig = try {
        configAds.repository?.getBannerDto(screenTracking)
    } catch (_: Exception) {
        AdsTracker.track(
            context = context,
            actionAdsName = ActionAdsName.BANNER,
            statusAdsResult = StatusAdsResult.EXCEPTION,
            adPlacement = loadFrom,
            actionWithAds = ActionWithAds.LOAD_ADS,
            idAdsName = "before_load_ads_name"
        )
        onLoadAdsFalseAction()
        return
    }

    try {
        val adsDetail = bannerConfig?.adsDetails?.firstOrNull {
            it.adsType == AdsType.BANNER_AD.value && it.enableAds == true
        }

        val layoutAdsWrapper = viewIncludeAds

        // Any one of these conditions ends the load; both preference flags default to false, so
        // absent keys do not block the ad.
        if (adsDetail == null
            || context == null
            || !NetworkUtils.isNetworkAvailable(context)
            || PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false)
            || PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_PURCHASE", false)
        ) {
            AdsTracker.track(
                context = context,
                actionAdsName = ActionAdsName.BANNER,
                statusAdsResult = StatusAdsResult.NO_INTERNET_OR_PURCHASED,
                adPlacement = loadFrom,
                actionWithAds = ActionWithAds.LOAD_ADS,
                idAdsName = "before_load_ads_name"
            )
            layoutAdsWrapper?.visibility = View.GONE
            onLoadAdsFalseAction()
            return
        }

        // A null wrapper means nothing is loaded and no callback runs; errors in this block,
        // including the exception thrown for a missing banner container, are swallowed and do not
        // call onLoadAdsFalseAction.
        layoutAdsWrapper?.let {
            try {
                val adsLoadingView = it.findViewById<View>(R.id.bannerAds_loading)
                adsLoadingView?.visibility = View.VISIBLE
                val bannerContainer = it.findViewById<FrameLayout>(R.id.bannerAds_container)
                bannerContainer?.removeAllViews()

                val adsNameEnum =
                    AdsName.values().firstOrNull { it.value == adsDetail.adsName }
                        ?: AdsName.AD_MOB

                // The bannerConfig!! cannot fail here, because a non-null adsDetail can only come
                // from bannerConfig.adsDetails.
                configAds.mBannerAdManager?.loadBannerDetail(
                    context,
                    bannerContainer ?: throw Exception(),
                    screenTracking,
                    adsDetail,
                    bannerConfig!!.isCollapseBanner,
                    loadFrom,
                    AdBannerHelper(
                        adsLoadingView,
                        onCollapsableAdsDismissedAction,
                        viewIncludeAds,
                        onLoadAdsFalseAction,
                    )
                )
            } catch (_: Exception) {
                // Ignore
            }
        }
    } catch (_: Exception) {
        AdsTracker.track(
            context = context,
            actionAdsName = ActionAdsName.BANNER,
            statusAdsResult = StatusAdsResult.EXCEPTION,
            adPlacement = loadFrom,
            actionWithAds = ActionWithAds.LOAD_ADS,
            idAdsName = "before_load_ads_name"
        )
        onLoadAdsFalseAction()
    }
}
