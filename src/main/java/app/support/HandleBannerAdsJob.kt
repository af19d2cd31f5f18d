/*
 * Decides which of three ad slots inside a container to show and asks ConfigAds to load the
 * matching ad into it. run reads the banner DTO for adsKey and checks the activity, the network
 * and two purchase flags. It then uses the DTO's bannerAdsType to pick the native-banner, native
 * or plain banner slot, shows that slot and hides the other two. When a check fails or anything
 * throws, the whole container is hidden and onSuccess is still called, so callers carry on as if
 * loading had finished.
 */
package app.support

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType
import com.timewarp.timewarpfilter.facescanner.warpscan.R

class HandleBannerAdsJob(
    private val configAds: ConfigAds,
    private val adsKey: String,
    private val activity: Activity?,
    private val container: ViewGroup?,
    private val adsTag: String,
    private val layoutType: AdsLayoutType,
    private val onSuccess: (() -> Unit)?,
    private val onFailure: (() -> Unit)?,
) {
    suspend fun run() {
        try {
            // A null repository gives null data, which sends control to the hide branch below.
            val data = configAds.repository?.getBannerDto(adsKey)
            // All four conditions must hold. A null activity, no network, a set remove-ads or
            // purchase flag, or a missing DTO hides the ad.
            if (
                (activity != null && NetworkUtils.isNetworkAvailable(activity))
                && !PrefsManager.instance.getBoolean("KEY_APP_REMOVE_ADS", false)
                && !PrefsManager.instance.getBoolean("KEY_APP_PURCHASE", false)
                && data != null
            ) {
                // A slot missing from the container stays null, so its visibility change is
                // skipped, but that null is still handed to the ConfigAds loader.
                val nativeBannerContainer =
                    container?.findViewById<ViewGroup>(R.id.customBanner_nativeBanner)
                val bannerContainer = container?.findViewById<ViewGroup>(R.id.customBanner_banner)
                val nativeContainer = container?.findViewById<ViewGroup>(R.id.customBanner_nativeAds)

                // Any bannerAdsType other than the two native values, including an unknown one,
                // falls through to the plain banner.
                when (data.bannerAdsType) {
                    AdsType.NATIVE_BANNER_AD.value -> {
                        nativeBannerContainer?.visibility = View.VISIBLE
                        bannerContainer?.visibility = View.GONE
                        nativeContainer?.visibility = View.GONE
                        configAds.loadNativeBanner(
                            activity,
                            nativeBannerContainer,
                            adsKey,
                            adsTag,
                            layoutType,
                            onSuccess,
                            onFailure
                        )
                    }

                    AdsType.NATIVE_AD.value -> {
                        nativeContainer?.visibility = View.VISIBLE
                        nativeBannerContainer?.visibility = View.GONE
                        bannerContainer?.visibility = View.GONE
                        configAds.loadNativeAdsInto(
                            activity,
                            nativeContainer,
                            adsKey,
                            adsTag,
                            layoutType,
                            onSuccess,
                            onFailure
                        )
                    }

                    else -> {
                        bannerContainer?.visibility = View.VISIBLE
                        nativeBannerContainer?.visibility = View.GONE
                        nativeContainer?.visibility = View.GONE
                        // Unlike the two native loaders, the plain banner call gets no layoutType.
                        configAds.loadBannerAds(
                            activity,
                            bannerContainer,
                            adsKey,
                            adsTag,
                            onSuccess,
                            onFailure
                        )
                    }
                }
            } else {
                // onSuccess, not onFailure, is invoked here, so a skipped ad looks like a
                // completed load to the caller.
                container?.visibility = View.GONE
                onSuccess?.let { it.invoke() }
            }
        } catch (e: Exception) {
            // Any exception thrown while run executes takes the same path as the skipped case, and
            // onFailure is never called from here.
            container?.visibility = View.GONE
            onSuccess?.let { it.invoke() }
        }
    }
}
