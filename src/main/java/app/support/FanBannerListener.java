/*
 * Banner listener for the com.facebook.ads library that puts the loaded AdView into its container
 * and reports ad events to two sinks: the StringEventSink tracker with placement, network name and
 * screen, and AdsTracker under the BANNER action with placement. On error it runs the load-failed
 * callback, records LOAD_FAIL and destroys the AdView.
 */
package app.support;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FanBannerListener implements NativeAdListener {
    public final StringEventSink tracker;
    public final String placementId;
    public final String screenName;
    /**
     * Called with no arguments when the ad fails to load, before the failure is tracked.
     */
    public final Function0<Unit> loadFailedCallback;
    public final Context context;
    public final AdView adView;
    public final ViewGroup adContainer;

    public FanBannerListener(StringEventSink tracker, String placementId, String screenName, Function0<Unit> loadFailedCallback, Context context, AdView adView, ViewGroup adContainer) {
        this.tracker = tracker;
        this.placementId = placementId;
        this.screenName = screenName;
        this.loadFailedCallback = loadFailedCallback;
        this.context = context;
        this.adView = adView;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // A click goes to the tracker's logError method and to AdsTracker as CLICKED.
        this.tracker.logError(this.placementId, AdsName.AD_FAN.getValue(), this.screenName);
        AdsTracker.INSTANCE.track(this.context, ActionAdsName.BANNER, StatusAdsResult.CLICKED, AdsName.AD_FAN.getValue(), this.placementId);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // Any earlier views are removed first so the container holds only this AdView after each
        // load.
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.adView);
        // A loaded banner is recorded as SHOWED in AdsTracker and sent to the tracker's logTrace
        // method.
        AdsTracker.INSTANCE.track(this.context, ActionAdsName.BANNER, StatusAdsResult.SHOWED, AdsName.AD_FAN.getValue(), this.placementId);
        this.tracker.logTrace(this.placementId, AdsName.AD_FAN.getValue(), this.screenName);
        Intrinsics.checkNotNullParameter("Banner: " + StatusAdsResult.LOADED, "message");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adError, "adError");
        // The failure callback runs first, so it runs even if tracking or destroying the view
        // throws.
        this.loadFailedCallback.invoke();
        Intrinsics.checkNotNullParameter("Banner: onError " + adError.getErrorMessage(), "message");
        AdsTracker.INSTANCE.track(this.context, ActionAdsName.BANNER, StatusAdsResult.LOAD_FAIL, AdsName.AD_FAN.getValue(), this.placementId);
        // The AdView is destroyed last, after the callback and tracking have run.
        this.adView.destroy();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // Impressions go to logInfo and to AdsTracker as IMPRESSION.
        this.tracker.logInfo(this.placementId, AdsName.AD_FAN.getValue(), this.screenName);
        AdsTracker.INSTANCE.track(this.context, ActionAdsName.BANNER, StatusAdsResult.IMPRESSION, AdsName.AD_FAN.getValue(), this.placementId);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // A media download also goes to logInfo but, unlike an impression, is not sent to
        // AdsTracker.
        this.tracker.logInfo(this.placementId, AdsName.AD_FAN.getValue(), this.screenName);
    }
}
