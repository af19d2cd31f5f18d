/*
 * Handles a loaded native ad by making it the current ad in a shared holder and in the populator.
 * It then inflates a layout chosen by layout type, fills that view and places it in the container
 * as the only child.
 */
package app.support

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.timewarp.timewarpfilter.facescanner.warpscan.R
import kotlin.jvm.internal.Ref.ObjectRef

class NativeBannerAdListener(
    val nativeAdHolder: ObjectRef<NativeAd?>,
    val banner: NativeAdPopulator,
    val layoutType: AdsLayoutType,
    val activity: Activity,
    val adId: String,
    val container: ViewGroup
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        try {
            // The holder is shared with the code that created this listener, so the replaced ad is
            // destroyed before the holder points at the new one.
            nativeAdHolder.element?.destroy()
            nativeAdHolder.element = nativeAd
            banner.nativeAd = nativeAd
            // NORMAL_LAYOUT uses the plain layout; any other type uses the round variant.
            val adView: NativeAdView = if (layoutType == AdsLayoutType.NORMAL_LAYOUT)
                LayoutInflater.from(activity)
                    .inflate(R.layout.layout_native_banner_admob, null, false) as NativeAdView
            else
                LayoutInflater.from(activity)
                    .inflate(R.layout.layout_native_banner_admob_round, null, false) as NativeAdView

            banner.populateNativeAdView(nativeAd, adView,adId)
            // Tagging the view lets the next load find this ad in the container and destroy it.
            adView.tag = nativeAd
            // Releases the ad behind the view currently shown, then clears the container so only the newest ad view is shown.
            for (i in 0 until container.childCount) {
                (container.getChildAt(i).tag as? NativeAd)?.takeIf { it !== nativeAd }?.destroy()
            }
            container.removeAllViews()
            container.addView(adView)
        } catch (ex: Exception) {
            // A failure only prints the stack trace, and the holder may already reference the new
            // ad.
            ex.printStackTrace()
        }
    }
}
