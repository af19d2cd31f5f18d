/*
 * Handles banner ad outcomes on top of AdsEventTracker, and each callback runs the superclass
 * tracking before its own step. On failure it asks the shared ConfigAds to load a backup native
 * banner into the same container. onFailed is not called here; it is wrapped in ActionInvoker and
 * handed to that backup load. On success it runs onLoaded and may store the loaded native ad in
 * ConfigAds.nativeAdmobAd, a field shared with any other code that reads it.
 */
package app.support;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AdBannerListener extends AdsEventTracker {
    public final String placement;
    public final ConfigAds adsConfig;
    public final Activity activity;
    public final ViewGroup container;
    public final String adId;
    public final AdsLayoutType layoutType;
    public final Function0<Unit> onLoaded;
    public final Function0<Unit> onFailed;
    /**
     * Read only when trackLoaded runs, so its nativeAd is whatever has been stored by then, not at
     * construction.
     */
    public final NativeAdBinder loadResult;

    public AdBannerListener(String placement, ConfigAds adsConfig,
                            Activity activity, ViewGroup viewGroup,
            String adId, AdsLayoutType adsLayoutType,
            Function0<Unit> function0,
                            Function0<Unit> function02, NativeAdBinder loadResult,
                            ActionAdsName actionAdsName, String adsName) {
        super(placement, actionAdsName, adsName);
        this.placement = placement;
        this.adsConfig = adsConfig;
        this.activity = activity;
        this.container = viewGroup;
        this.adId = adId;
        this.layoutType = adsLayoutType;
        this.onLoaded = function0;
        this.onFailed = function02;
        this.loadResult = loadResult;
    }

    @Override
    public void trackCloseWithError(String param, String typeAds, ViewGroup viewGroup, LoadAdError error) {
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(typeAds, "typeAds");
        super.trackCloseWithError(param, typeAds, viewGroup, error);
        Log.e("ConfigAds_", "onAdBannerFailed: ");
        // Loads into the container field, not the viewGroup argument, which goes only to the
        // superclass. onLoaded is passed on unwrapped.
        adsConfig.loadBackupNativeBannerAds(activity, container, placement, adId, layoutType, new ActionInvoker(onFailed), onLoaded);
    }

    @Override
    public void trackLoaded(String param, String typeAds, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(typeAds, "typeAds");
        super.trackLoaded(param, typeAds, viewGroup);
        Log.e("ConfigAds_", "onAdLoadSuccess: ");
        Function0<Unit> function0 = this.onLoaded;
        // onLoaded may be null. Then no callback runs, but the ad is still considered for storing
        // below.
        if (function0 != null) {
            function0.invoke();
        }
        // && binds tighter than ||. The view is stored when it is non-null and adId equals
        // mHomeScreenName, or whenever nativeAdmobAd is still null, even if the new view is null.
        if (loadResult.nativeAd != null && Intrinsics.areEqual(adId, adsConfig.mHomeScreenName) || adsConfig.nativeAdmobAd == null) {
            adsConfig.nativeAdmobAd = loadResult.nativeAd;
        }
    }
}
