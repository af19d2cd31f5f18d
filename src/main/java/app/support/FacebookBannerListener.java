/*
 * Listener for Facebook Audience Network ad events on a banner. Each callback records an event
 * through AdsTracker under BANNER, AD_FAN and "ads_banner", and most also pass placement, network
 * name and unit id to the helper. On load it puts the ad view into the container. On error it asks
 * the host to load a banner again with the same arguments, then destroys this ad view. All state
 * comes from the constructor and never changes.
 */
package app.support;

import android.app.Activity;
import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookBannerListener implements NativeAdListener {

    /**
     * Receives the reload request when this ad fails.
     */
    public final BannerAdManager bannerHost;
    public final AdView adView;
    public final Activity activity;
    public final ViewGroup container;
    public final String adPlacement;
    public final String adUnitId;
    public final AdBannerHelper callback;

    /**
     * Captures everything needed to repeat the same load, so onError can call loadBanner with
     * identical arguments.
     */
    public FacebookBannerListener(
            BannerAdManager banner,
            Activity activity,
            ViewGroup container,
            String adPlacement,
            String adUnitId,
            AdBannerHelper helper,
            AdView adView) {
        this.bannerHost = banner;
        this.activity = activity;
        this.container = container;
        this.adPlacement = adPlacement;
        this.adUnitId = adUnitId;
        this.callback = helper;
        this.adView = adView;
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Kotlin's parameter check throws NullPointerException naming "ad" if the SDK passes null.
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdsTracker tracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName bannerName = ActionAdsName.BANNER;
        StatusAdsResult clickedResult = StatusAdsResult.CLICKED;
        AdsName adsName = AdsName.AD_FAN;
        tracker.track(activity, bannerName, clickedResult, adsName.getValue(), "ads_banner");
        AdBannerHelper adBannerHelper = this.callback;
        // A click is tracked as CLICKED, then reported to the helper through logError.
        adBannerHelper.logError(adPlacement, adsName.getValue(), adUnitId);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // Clears previous children first so the container holds only this ad view rather than
        // stacking banners.
        this.container.removeAllViews();
        this.container.addView(this.adView);
        AdsTracker tracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName bannerName = ActionAdsName.BANNER;
        StatusAdsResult showedResult = StatusAdsResult.SHOWED;
        AdsName adsName = AdsName.AD_FAN;
        tracker.track(activity, bannerName, showedResult, adsName.getValue(), "ads_banner");
        AdBannerHelper adBannerHelper = this.callback;
        // The load is tracked as SHOWED and reported through logTrace; impressions are tracked
        // separately in onLoggingImpression.
        adBannerHelper.logTrace(adPlacement, adsName.getValue(), adUnitId);
        Intrinsics.checkNotNullParameter("Banner: " + StatusAdsResult.LOADED, "message");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adError, "adError");
        // Requests a new load into the same container before tracking LOAD_FAIL and destroying
        // this failed view, so this listener's adView is never reused.
        this.bannerHost.loadBanner(this.activity, this.container, this.adPlacement, this.adUnitId, this.callback);
        StringBuilder builder = TextHelper.newBuilderFrom("Banner: onError ").append(adError.getErrorMessage());
        Intrinsics.checkNotNullParameter(builder.toString(), "message");
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.LOAD_FAIL, AdsName.AD_FAN.getValue(), "ads_banner");
        this.adView.destroy();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdsTracker tracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName bannerName = ActionAdsName.BANNER;
        StatusAdsResult impressionResult = StatusAdsResult.IMPRESSION;
        AdsName adsName = AdsName.AD_FAN;
        tracker.track(activity, bannerName, impressionResult, adsName.getValue(), "ads_banner");
        AdBannerHelper adBannerHelper = this.callback;
        adBannerHelper.logInfo(adPlacement, adsName.getValue(), adUnitId);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Media download needs no action beyond the parameter check.
        Intrinsics.checkNotNullParameter(ad, "ad");
    }
}
