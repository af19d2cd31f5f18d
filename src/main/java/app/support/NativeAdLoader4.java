/*
 * Loads Google Mobile Ads native ads, either as a full-screen ad or inside a given parent view.
 * Each load first requires network access and that neither of two stored preference flags has
 * switched ads off; if a check fails, the load returns silently. A blank ad-unit id is reported to
 * the tracker as an error close. Otherwise an AdLoader is built with a native-ad callback, video
 * options and an ad listener, all given this instance, and a single request is sent. Results
 * arrive later through those listener objects, not through the return value.
 */
package app.support;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.util.ArrayList;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class NativeAdLoader4 {
    /**
     * Loaded ads paired with their ad-unit id; hasNativeAds only checks whether any entry exists.
     */
    public ArrayList<Pair<NativeAd, String>> nativeAds = new ArrayList<>();
    /**
     * Starts as an empty string rather than null, and the setter rejects null through the Kotlin
     * null check.
     */
    public String adsId = "";

    public final void setAdsId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.adsId = str;
    }

    public final boolean hasNativeAds() {
        return !this.nativeAds.isEmpty();
    }

    public final void loadFullScreenNativeAd(Activity activity, String adsID, AdsEventTracker adsEventTracker) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adsID, "adsID");
        // Needs network access, and neither the remove-ads flag nor the purchase flag stored as
        // true; both default to false when the key is missing.
        if (NetworkUtils.isNetworkAvailable(activity) && (!PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_PURCHASE", false))) {
            String str = adsID;
            // A blank id (empty or whitespace only) ends the load; here the tracker may be null,
            // in which case nothing is reported.
            if (StringsKt.isBlank(str)) {
                Intrinsics.checkNotNullParameter("FullScreenNativeAdmob id native null", "message");
                if (adsEventTracker != null) {
                    adsEventTracker.trackCloseWithError("exit", AdsName.AD_MOB.getValue(), null, null);
                    return;
                }
                return;
            }
            // A mutable reference passed to the native-ad callback; this method never reads it.
            ObjectRef nativeAd = new ObjectRef();
            AdLoader.Builder builder = new AdLoader.Builder(activity, str);
            builder.forNativeAd(new NativeAdLoadListener(nativeAd, this, str));
            // Full-screen video starts with sound, unlike the in-view load, which starts muted.
            VideoOptions build = new VideoOptions.Builder().setStartMuted(false).build();
            Intrinsics.checkNotNullExpressionValue(build, "Builder()\n              …                 .build()");
            NativeAdOptions build2 = new NativeAdOptions.Builder().setVideoOptions(build).build();
            Intrinsics.checkNotNullExpressionValue(build2, "Builder()\n              …                 .build()");
            builder.withNativeAdOptions(build2);
            AdLoader build3 = builder.withAdListener(new FullScreenNativeAdmobListener(activity, this, adsEventTracker)).build();
            Intrinsics.checkNotNullExpressionValue(build3, "fun loadFullScreenNative…        }\n        }\n    }");

            // Loading is asynchronous; this method returns before any ad or error callback runs.
            build3.loadAd(new AdRequest.Builder().build());
        }
    }

    public final void loadNativeAds(Activity activity, ViewGroup viewGroup, String adsID, AdsLayoutType adsLayoutType, AdsEventTracker adsEventTracker) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewGroup, "parentView");
        Intrinsics.checkNotNullParameter(adsID, "adsID");
        Intrinsics.checkNotNullParameter(adsLayoutType, "layoutType");

        // The same gate as the full-screen load, written inverted as an early return.
        if (!NetworkUtils.isNetworkAvailable(activity) || (PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) || PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_PURCHASE", false))) {
            return;
        }
        // Here the tracker is called without a null check, so callers must pass one whenever the
        // id can be blank.
        if (StringsKt.isBlank(adsID)) {
            Intrinsics.checkNotNullParameter("Native Ads mod id native null", "message");
            adsEventTracker.trackCloseWithError("exit", AdsName.AD_MOB.getValue(), viewGroup, null);
            return;
        }
        ObjectRef nativeAd = new ObjectRef();
        // A separate holder for the ad view, passed to both the native-ad callback and the ad
        // listener.
        ObjectRef<NativeAdView> nativeAdView = new ObjectRef<>();

        AdLoader.Builder builder = new AdLoader.Builder(activity, adsID);
        // Show the shimmer placeholder that matches the requested layout.
        switch (adsLayoutType) {
            // Only CUSTOM_MINI_LAYOUT shows the mini shimmer; every other layout type shows the
            // regular shimmer and hides the mini one, and any view missing from the parent is
            // skipped.
            case CUSTOM_MINI_LAYOUT:
                View findViewById = viewGroup.findViewById(R.id.nativeAdShimmer_nativeAds);
                if (findViewById != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    findViewById.setVisibility(8);
                }
                View findViewById2 = viewGroup.findViewById(R.id.nativeAdShimmer_nativeAdsMini);
                if (findViewById2 != null) {
                    findViewById2.setVisibility(0);
                }
                break;
            default:
                View findViewById3 = viewGroup.findViewById(R.id.nativeAdShimmer_nativeAds);
                if (findViewById3 != null) {
                    findViewById3.setVisibility(0);
                }
                View findViewById4 = viewGroup.findViewById(R.id.nativeAdShimmer_nativeAdsMini);
                if (findViewById4 != null) {
                    findViewById4.setVisibility(8);
                    break;
                }
                break;
        }
        builder.forNativeAd(new NativeAdLoader3(nativeAd, nativeAdView, adsLayoutType, activity, this, adsID, viewGroup));
        // Video in these in-view ads starts muted.
        VideoOptions build = new VideoOptions.Builder().setStartMuted(true).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n              …                 .build()");
        NativeAdOptions build2 = new NativeAdOptions.Builder().setVideoOptions(build).build();
        Intrinsics.checkNotNullExpressionValue(build2, "Builder()\n              …                 .build()");
        builder.withNativeAdOptions(build2);
        // The listener gets the same parent view and ad-view holder that the native-ad callback
        // received.
        AdLoader build3 = builder.withAdListener(new NativeAdListener3(viewGroup, activity, this, adsEventTracker, nativeAdView)).build();
        Intrinsics.checkNotNullExpressionValue(build3, "fun initAdMob(\n        a…        }\n        }\n    }");

        build3.loadAd(new AdRequest.Builder().build());
    }
}
