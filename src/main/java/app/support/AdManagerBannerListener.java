/*
 * Listens to the lifecycle events of an Ad Manager banner view. Each event is recorded with
 * AdsTracker as a BANNER event for AD_MANAGER under the fixed label "ads_banner", and most events
 * are also passed to the AdBannerHelper callback with the screen name and tracking tag. All fields
 * are set once by the constructor and shared by every callback. When a load fails, the listener
 * asks the BannerAdManager to load a banner into the same container again, then destroys the
 * failed view.
 */
package app.support;

import android.app.Activity;
import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import kotlin.jvm.internal.Intrinsics;

public final class AdManagerBannerListener extends AdListener {
    /**
     * Receives one log call per event. The overrides below fix which method matches which event: a
     * click goes to logError, an impression to logInfo, a load to logTrace, an open to logWarning
     * and a close to logFatal.
     */
    public final AdBannerHelper callback;
    public final String screenName;
    public final AdsDetail adsDetail;
    public final String trackingTag;
    public final Activity activity;
    /**
     * bannerAdManager, container and adView are read only by onAdFailedToLoad, which uses them to
     * request a new load and to release the failed view.
     */
    public final BannerAdManager bannerAdManager;
    public final ViewGroup container;
    public final AdManagerAdView adView;

    public AdManagerBannerListener(AdBannerHelper callback, String screenName, AdsDetail adsDetail, String trackingTag, Activity activity, BannerAdManager bannerAdManager, ViewGroup container, AdManagerAdView adView) {
        this.callback = callback;
        this.screenName = screenName;
        this.adsDetail = adsDetail;
        this.trackingTag = trackingTag;
        this.activity = activity;
        this.bannerAdManager = bannerAdManager;
        this.container = container;
        this.adView = adView;
    }

    /**
     * Tracks a CLICKED event first, then reports the click to the callback with the Ad Manager
     * network name as the second argument.
     */
    @Override
    public void onAdClicked() {
        AdsTracker adsTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName actionAdsName = ActionAdsName.BANNER;
        StatusAdsResult statusAdsResult = StatusAdsResult.CLICKED;
        AdsName adsName = AdsName.AD_MANAGER;
        adsTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), "ads_banner");
        this.callback.logError(this.screenName, adsName.getValue(), this.trackingTag);
    }

    /**
     * Unlike the other callbacks, this one tells the callback first and passes the ad type from
     * adsDetail instead of the network name. The CLOSE event is tracked after that.
     */
    @Override
    public void onAdClosed() {
        this.callback.logFatal(this.screenName, this.adsDetail.getAdsType(), this.trackingTag);
        AdsTracker adsTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName actionAdsName = ActionAdsName.BANNER;
        StatusAdsResult statusAdsResult = StatusAdsResult.CLOSE;
        AdsName adsName = AdsName.AD_MANAGER;
        adsTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), "ads_banner");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The new load is requested before the failure is tracked and before adView is destroyed.
        // It reuses the same activity, container, screen name, tag and callback. The contents of
        // loadAdError are only null-checked and are not read.
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        BannerAdManager bannerAdManager = this.bannerAdManager;
        Activity activity = this.activity;
        ViewGroup viewGroup = this.container;
        String str = this.screenName;
        String str2 = this.trackingTag;
        AdBannerHelper adBannerHelper = this.callback;
        bannerAdManager.loadBanner(activity, viewGroup, str, str2, adBannerHelper);
        StatusAdsResult statusAdsResult = StatusAdsResult.LOAD_FAIL;
        // Builds "Banner: " followed by the status value. The string is only null-checked here and
        // is not passed on.
        String bannerLog = TextHelper.newBuilderFrom("Banner: ").append(statusAdsResult).toString();
        Intrinsics.checkNotNullParameter(bannerLog, "message");
        AdsTracker adsTracker = AdsTracker.INSTANCE;
        Activity activity2 = this.activity;
        ActionAdsName actionAdsName = ActionAdsName.BANNER;
        AdsName adsName = AdsName.AD_MANAGER;
        adsTracker.track(activity2, actionAdsName, statusAdsResult, adsName.getValue(), "ads_banner");
        // destroy() releases the failed AdManagerAdView, so this listener's view must not be used
        // again after a failed load.
        this.adView.destroy();
    }

    @Override
    public void onAdImpression() {
        AdsTracker adsTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName actionAdsName = ActionAdsName.BANNER;
        StatusAdsResult statusAdsResult = StatusAdsResult.IMPRESSION;
        AdsName adsName = AdsName.AD_MANAGER;
        adsTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), "ads_banner");
        this.callback.logInfo(this.screenName, adsName.getValue(), this.trackingTag);
    }

    @Override
    public void onAdLoaded() {
        StatusAdsResult statusAdsResult = StatusAdsResult.LOADED;
        String bannerLog = TextHelper.newBuilderFrom("Banner: ").append(statusAdsResult).toString();
        Intrinsics.checkNotNullParameter(bannerLog, "message");
        AdsTracker adsTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName actionAdsName = ActionAdsName.BANNER;
        AdsName adsName = AdsName.AD_MANAGER;
        adsTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), "ads_banner");
        this.callback.logTrace(this.screenName, adsName.getValue(), this.trackingTag);
    }

    @Override
    public void onAdOpened() {
        AdsTracker adsTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName actionAdsName = ActionAdsName.BANNER;
        StatusAdsResult statusAdsResult = StatusAdsResult.SHOWED;
        AdsName adsName = AdsName.AD_MANAGER;
        adsTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), "ads_banner");
        this.callback.logWarning(this.screenName, adsName.getValue(), this.trackingTag);
    }
}
