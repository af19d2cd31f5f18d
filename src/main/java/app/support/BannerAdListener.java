/*
 * Reacts to banner ad view events from the MAX mediation SDK for one ad unit and placement. Most
 * callbacks report an action status to AdsTracker, write a log line through TextHelper, and
 * forward the unit id, network name and placement to the StringEventSink. A failed load calls
 * loadBanner on the BannerAdManager with the same activity, container, unit id, placement and
 * sink, then destroys the MAX view. On hide, destroying the view is wrapped so a throw there still
 * lets the final sink call run.
 */
package app.support;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener implements MaxAdViewAdListener {
    public final Activity activity;
    public final String adUnitId;
    /**
     * Each event maps to a fixed sink method: load to logTrace, display to logInfo, display
     * failure to logDebug, click to logError and hide to logFatal.
     */
    public final StringEventSink callback;
    public final String placement;
    public final MaxAdView adView;
    public final BannerAdManager fallbackLoader;
    public final ViewGroup container;

    public BannerAdListener(Activity activity, String adUnitId, StringEventSink callback, String placement, MaxAdView adView, BannerAdManager fallbackLoader, ViewGroup container) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.callback = callback;
        this.placement = placement;
        this.adView = adView;
        this.fallbackLoader = fallbackLoader;
        this.container = container;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // The loaded event is tracked with the ad unit id as its last argument. The failure,
        // impression, click and close events use the fixed tag "ads_banner" instead.
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.LOADED, AdsName.AD_MAX.getValue(), this.adUnitId);
        TextHelper.logAdsName(AdsName.AD_MAX, TextHelper.newBuilderFrom("banner "), " onAdLoaded", "message");
        this.callback.logTrace(this.adUnitId, AdsName.AD_MAX.getValue(), this.placement);
    }

    @Override
    public void onAdLoadFailed(String adUnit, MaxError error) {
        // The fallback load starts before this view is destroyed and reuses the original container
        // and sink.
        this.fallbackLoader.loadBanner(this.activity, this.container, this.adUnitId, this.placement, this.callback);
        // If the error is null, StringBuilder appends the literal text null.
        String message = TextHelper.newBuilderFrom("banner ").append(AdsName.AD_MAX.getValue()).append(" onAdLoadFailed,")
                .append(error != null ? error.getMessage() : null).toString();
        Intrinsics.checkNotNullParameter(message, "message");
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.LOAD_FAIL, AdsName.AD_MAX.getValue(), "ads_banner");
        this.adView.destroy();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        this.callback.logInfo(this.adUnitId, AdsName.AD_MAX.getValue(), this.placement);
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.IMPRESSION, AdsName.AD_MAX.getValue(), "ads_banner");
        TextHelper.logAdsName(AdsName.AD_MAX, TextHelper.newBuilderFrom("banner "), " onAdDisplayed", "message");
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        this.callback.logDebug(this.adUnitId, AdsName.AD_MAX.getValue(), this.placement);
        this.adView.destroy();
        this.adView.destroy();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        this.callback.logError(this.adUnitId, AdsName.AD_MAX.getValue(), this.placement);
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.CLICKED, AdsName.AD_MAX.getValue(), "ads_banner");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.CLOSE, AdsName.AD_MAX.getValue(), "ads_banner");
        TextHelper.logAdsName(AdsName.AD_MAX, TextHelper.newBuilderFrom("banner "), " onAdHidden", "message");
        MaxAdView adView = this.adView;

        // Any Throwable from destroy goes to ViewUtils.handleThrowable, so the logFatal call below
        // still runs.
        try {
            adView.destroy();
        } catch (Throwable e) {
            ViewUtils.handleThrowable(e);
        }

        this.callback.logFatal(this.adUnitId, AdsName.AD_MAX.getValue(), this.placement);
    }

    /**
     * Expand and collapse events are not tracked or forwarded.
     */
    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
