package app.support;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Loads one native ad into parentView. Every path that does not start a load reports a
 * close-with-error through eventTracker instead.
 */
public final class NativeAdLoader {
    public String adTag = "";
    /**
     * eventTracker is not null-checked, yet it is called on both paths that skip loading.
     */
    public final void loadNativeAd(Activity activity, ViewGroup parentView, String adsID, AdsLayoutType layoutType, final AdsEventTracker eventTracker) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        Intrinsics.checkNotNullParameter(adsID, "adsID");
        Intrinsics.checkNotNullParameter(layoutType, "layoutType");
        PrefsManager helper;
        // Ads are shown only when online and the user has neither removed ads nor purchased
        boolean isShowAds = NetworkUtils.isNetworkAvailable(activity)
                && !(helper = PrefsManager.getInstance()).getBoolean("KEY_APP_REMOVE_ADS", false)
                && !helper.getBoolean("KEY_APP_PURCHASE", false);
        if (isShowAds) {
            // A blank adsID reports the same close-with-error as being offline or ad-free.
            if (!StringsKt.isBlank(adsID)) {
                // Both refs are shared by the loaded handler and the ad listener, so the two
                // callbacks see the same ad and view.
                final ObjectRef nativeAdCache = new ObjectRef<>();
                final ObjectRef<NativeAdView> nativeAdView = new ObjectRef<>();
                AdLoader.Builder builder = new AdLoader.Builder(activity, adsID);
                // Show the loading shimmer that matches the requested layout
                switch (AdsLayoutOrdinalMap.$SwitchMap$com$bmik$sdk$common$sdk_ads$model$dto$AdsLayoutType[layoutType.ordinal()]) {
                    // Only the layout mapped to case 1 shows the mini shimmer. Every other layout
                    // shows the full shimmer and hides the mini one. Missing shimmer views are
                    // skipped. Visibility 0 is VISIBLE and 8 is GONE.
                    default:
                        View findViewById = parentView.findViewById(R.id.nativeAdShimmer_nativeAds);
                        if (findViewById != null) {
                            findViewById.setVisibility(0);
                        }
                        View findViewById2 = parentView.findViewById(R.id.nativeAdShimmer_nativeAdsMini);
                        if (findViewById2 != null) {
                            findViewById2.setVisibility(8);
                            break;
                        }
                        break;
                    case 1:
                        View findViewById3 = parentView.findViewById(R.id.nativeAdShimmer_nativeAds);
                        if (findViewById3 != null) {
                            findViewById3.setVisibility(8);
                        }
                        View findViewById4 = parentView.findViewById(R.id.nativeAdShimmer_nativeAdsMini);
                        if (findViewById4 != null) {
                            findViewById4.setVisibility(0);
                            break;
                        }
                        break;
                }

                builder.forNativeAd(new AdmobNativeLoader(nativeAdCache, this, nativeAdView, layoutType, activity, adsID, parentView));
                // Video creatives start muted.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                Intrinsics.checkNotNullExpressionValue(videoOptions, "Builder()\n              \u2026                 .build()");
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setAdChoicesPlacement(1).setVideoOptions(videoOptions).build();
                Intrinsics.checkNotNullExpressionValue(adOptions, "Builder()\n              \u2026                 .build()");
                builder.withNativeAdOptions(adOptions);
                AdLoader loader = builder.withAdListener(new NativeAdListener2(parentView, activity, this, eventTracker, nativeAdView)).build();
                Intrinsics.checkNotNullExpressionValue(loader, "fun initAdManager(\n     \u2026ew, null)\n        }\n    }");
                // The request carries no targeting. Results arrive later through the handler and
                // listener registered above.
                loader.loadAd(new AdManagerAdRequest.Builder().build());
            } else {
                String message = "Native Ad Manager id native null";
                Intrinsics.checkNotNullParameter(message, "message");
                eventTracker.trackCloseWithError(adTag, AdsName.AD_MANAGER.getValue(), parentView, null);
            }
        } else {
            eventTracker.trackCloseWithError(adTag, AdsName.AD_MANAGER.getValue(), parentView, null);
        }
    }
}
