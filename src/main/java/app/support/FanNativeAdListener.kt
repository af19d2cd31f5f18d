/*
 * Drives one Audience Network native ad slot through its lifecycle. Every callback logs a status
 * to AdsTracker under the slot's cachedAdId and passes it on to the optional AdsEventTracker. When
 * the ad loads, the listener hides the shimmer placeholder and inflates a layout picked from
 * layoutType. It then fills that layout from the ad and registers it for interaction. The loaded
 * ad is also stored on the ConfigAds singleton as nativeAdmobFullScreen, and a failed ad is
 * destroyed.
 */
package app.support

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.timewarp.timewarpfilter.facescanner.warpscan.R
import java.util.ArrayList

/**
 * The container must hold the shimmer_view_container, native_ad_fb_container and
 * ad_choices_container views. Any of these that is missing is skipped through a null-safe call
 * rather than causing a crash.
 */
class FanNativeAdListener(
    private val activity: Activity,
    private val slot: NativeAdLoader2,
    private val callback: AdsEventTracker?,
    private val nativeAd: NativeAd,
    private val container: View,
    private val layoutType: AdsLayoutType
) : NativeAdListener {
    override fun onError(ad: Ad, adError: AdError) {
        AdsTracker.track(
            activity,
            ActionAdsName.NATIVE,
            StatusAdsResult.LOAD_FAIL,
            AdsName.AD_FAN.value,
            slot.cachedAdId
        )
        TextHelper.newBuilderFrom("Native ad Fan failed to load: ").append(adError.errorMessage)
            .toString()
        val errorFrameLayout: FrameLayout? = activity.findViewById(R.id.native_ads)
        // The error report looks up native_ads on the activity, not on container, and labels the
        // failure with the AD_MANAGER name instead of AD_FAN.
        callback?.trackCloseWithError(slot.cachedAdId, AdsName.AD_MANAGER.value, errorFrameLayout, null)
        nativeAd.destroy()
    }

    override fun onAdLoaded(ad: Ad) {
        callback?.trackLoaded(slot.cachedAdId, AdsName.AD_FAN.value, null)
        AdsTracker.track(
            activity,
            ActionAdsName.NATIVE,
            StatusAdsResult.LOADED,
            AdsName.AD_FAN.value,
            slot.cachedAdId
        )
        // Load tracking above runs for any ad delivered here. Only the ad this listener was built
        // for goes on to be stored and rendered.
        if (nativeAd != ad) {
            return
        }
        ConfigAds.getInstance()
        ConfigAds.getInstance().nativeAdmobFullScreen = nativeAd
        val shimmerView: View? = container.findViewById(R.id.shimmer_view_container)
        shimmerView?.visibility = View.GONE
        // Clears any earlier view binding before the fresh registration at the end of this method.
        nativeAd.unregisterView()
        val shimmerContainer: View? = container.findViewById(R.id.shimmer_view_container)
        shimmerContainer?.visibility = View.GONE
        val nativeAdContainer: NativeAdLayout? =
            container.findViewById(R.id.native_ad_fb_container)
        nativeAdContainer?.visibility = View.VISIBLE
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        // The layout is chosen by enum ordinal: 0 gives layout_native_fb, 1 gives the round
        // layout, and any other ordinal, such as 2, gives the exit layout. Reordering
        // AdsLayoutType therefore changes which layout each value selects.
        val adView: ViewGroup = when (layoutType.ordinal) {
            0 -> {
                // Inflated with attachToRoot false, so the view takes the container's layout
                // params but is only attached by the addView call below.
                inflater.inflate(R.layout.layout_native_fb, nativeAdContainer, false) as ViewGroup
            }

            1 -> {
                inflater.inflate(
                    R.layout.layout_native_round_ad_fb,
                    nativeAdContainer,
                    false
                ) as ViewGroup
            }

            else -> {
                inflater.inflate(
                    R.layout.layout_native_fb_exit,
                    nativeAdContainer,
                    false
                ) as ViewGroup
            }
        }
        nativeAdContainer?.addView(adView)
        val adChoicesContainer: ViewGroup? = container.findViewById(R.id.ad_choices_container)
        val adOptionsView: AdOptionsView =
            AdOptionsView(activity, nativeAd, nativeAdContainer)
        // Emptied first so a repeated load leaves exactly one AdOptionsView, at index 0.
        adChoicesContainer?.removeAllViews()
        adChoicesContainer?.addView(adOptionsView, 0)
        val nativeAdIcon: MediaView? = adView.findViewById(R.id.native_ad_icon)
        val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia: MediaView? = adView.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext: TextView? = adView.findViewById(R.id.native_ad_social_context)
        val nativeAdBody: TextView? = adView.findViewById(R.id.native_ad_body)
        val sponsoredLabel: TextView? = adView.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)
        nativeAdTitle?.text = nativeAd.advertiserName
        nativeAdBody?.text = nativeAd.adBodyText
        nativeAdSocialContext?.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction?.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction?.text = nativeAd.adCallToAction
        sponsoredLabel?.text = nativeAd.sponsoredTranslation
        // Only the title and the call-to-action button are registered as clickable. The media view
        // and icon are passed to the registration separately.
        val clickableViews: MutableList<View?> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews)
    }

    /**
     * Clicks are logged and forwarded with the AD_FAN name under the same cachedAdId as the load
     * events.
     */
    override fun onAdClicked(ad: Ad) {
        AdsTracker.track(
            activity,
            ActionAdsName.NATIVE,
            StatusAdsResult.CLICKED,
            AdsName.AD_FAN.value,
            slot.cachedAdId
        )
        callback?.trackClick(slot.cachedAdId, AdsName.AD_FAN.value)
    }

    override fun onLoggingImpression(ad: Ad) {
        AdsTracker.track(
            activity,
            ActionAdsName.NATIVE,
            StatusAdsResult.IMPRESSION,
            AdsName.AD_FAN.value,
            slot.cachedAdId
        )
        callback?.trackImpression(slot.cachedAdId, AdsName.AD_FAN.value)
    }

    /**
     * Media download is not tracked or acted on.
     */
    override fun onMediaDownloaded(ad: Ad) {
    }
}
