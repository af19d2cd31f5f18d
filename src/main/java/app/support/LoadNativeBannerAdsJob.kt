/*
 * Loads a native banner ad into a container, picking the ad network from the repository's
 * configuration for adsKey. run first styles the container when the layout is NORMAL_LAYOUT. It
 * then selects the first enabled native-banner detail and checks network access and the two
 * purchase flags. Next it dispatches on the detail's adsName to a network-specific loader paired
 * with a listener that gets the tag, config, context, container, key, layout, both callbacks and
 * the network name. Unknown network names fall back to ConfigAds.loadBackupNativeBannerAds. Failed
 * checks or thrown exceptions hide the container and report onSuccess.
 */
package app.support

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType
import com.timewarp.timewarpfilter.facescanner.warpscan.R

/**
 * Takes two activities: the non-null activity is used only to style the container, while the
 * nullable contextActivity drives the network check and every loader call.
 */
class LoadNativeBannerAdsJob(
    private val layoutType: AdsLayoutType,
    private val activity: Activity,
    private val container: ViewGroup?,
    private val configAds: ConfigAds,
    private val adsKey: String,
    private val contextActivity: Activity?,
    private val onSuccess: (() -> Unit)?,
    private val adsTag: String,
    private val onFailure: (() -> Unit)?,
) {
    suspend fun run() {
        try {
            // Styling runs before any check, so even a container that ends up hidden keeps the ad
            // background and padding.
            if (layoutType == AdsLayoutType.NORMAL_LAYOUT) {
                // The padding falls back to 0 when resources is null, and the same offset is
                // applied to the top and the bottom.
                val dimensionPixelSize =
                    activity.resources?.getDimensionPixelOffset(R.dimen.ads_padding) ?: 0
                container?.let {
                    it.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_ads_bg
                        )
                    )
                    it.setPadding(0, dimensionPixelSize, 0, dimensionPixelSize)
                }
            }

            val data = configAds.repository?.getBannerDto(adsKey)
            // Only a detail that is both of native-banner type and has enableAds exactly true
            // counts. With several such entries the first in list order wins, and a null DTO or
            // list gives null.
            val detail =
                data?.adsDetails?.firstOrNull { it.adsType == AdsType.NATIVE_BANNER_AD.value && it.enableAds == true }

            // All four must hold: a non-null contextActivity with network, neither remove-ads nor
            // purchase flag set, and a matching detail. Otherwise the ad is hidden.
            if (
                (contextActivity != null && NetworkUtils.isNetworkAvailable(contextActivity))
                && !PrefsManager.instance.getBoolean("KEY_APP_REMOVE_ADS", false)
                && !PrefsManager.instance.getBoolean("KEY_APP_PURCHASE", false)
                && detail != null
            ) {
                // A null container passes the checks above but then does nothing: no loader runs
                // and neither callback fires.
                if (container != null) {
                    when (detail.adsName) {
                        AdsName.AD_MOB.value -> {
                            // The same loader instance both loads the ad and is handed to its
                            // listener, together with ActionAdsName.NATIVE and the network name.
                            val adOnlyLoader = NativeAdPopulator()
                            adOnlyLoader.loadNativeAd(
                                contextActivity,
                                container,
                                detail.idAds,
                                adsKey,
                                AdLoadListener3(
                                    adsTag,
                                    configAds,
                                    contextActivity,
                                    container,
                                    adsKey,
                                    layoutType,
                                    onFailure,
                                    onSuccess,
                                    adOnlyLoader,
                                    ActionAdsName.NATIVE,
                                    AdsName.AD_MOB.value
                                ),
                                layoutType,
                            )
                        }

                        AdsName.AD_MANAGER.value -> {
                            // The ad-manager path calls loadAd3, which, unlike the other two
                            // loaders, gets no layoutType.
                            val adManagerOnlyLoader = NativeAdBinder()
                            adManagerOnlyLoader.loadAd3(
                                contextActivity,
                                container,
                                detail.idAds,
                                adsKey,
                                AdBannerListener(
                                    adsTag,
                                    configAds,
                                    contextActivity,
                                    container,
                                    adsKey,
                                    layoutType,
                                    onFailure,
                                    onSuccess,
                                    adManagerOnlyLoader,
                                    ActionAdsName.NATIVE,
                                    AdsName.AD_MANAGER.value
                                )
                            )
                        }

                        AdsName.AD_FAN.value -> {
                            // The listener on this path receives no loader instance, unlike the
                            // other two networks.
                            val fbBannerLoader = NativeBannerAdLoader()
                            fbBannerLoader.loadBannerAd(
                                contextActivity,
                                container,
                                detail.idAds,
                                adsKey,
                                ConfigAdsLoadListener(
                                    adsTag,
                                    configAds,
                                    contextActivity,
                                    container,
                                    adsKey,
                                    layoutType,
                                    onFailure,
                                    onSuccess,
                                    ActionAdsName.NATIVE,
                                    AdsName.AD_FAN.value
                                )
                            )
                        }

                        else -> {
                            // Wrapping onSuccess in a lambda passes a callable no-op rather than
                            // null when onSuccess is absent.
                            configAds.loadBackupNativeBannerAds(
                                contextActivity,
                                container,
                                adsTag,
                                adsKey,
                                layoutType,
                                { onSuccess?.invoke() },
                                onFailure
                            )
                        }
                    }
                }
            } else {
                // As with an exception, a failed check reports onSuccess, not onFailure.
                container?.visibility = View.GONE
                onSuccess?.let { it.invoke() }
            }
        } catch (e: Exception) {
            container?.visibility = View.GONE
            onSuccess?.let { it.invoke() }
        }
    }
}
