/*
 * Turns the events of one Facebook Audience Network interstitial into tracking reports and manager
 * updates. Each event is reported twice through the AdsTracker singleton: once against activity
 * with placementId, and once against hostActivity with adUnitId plus a LOAD_ADS or SHOW_ADS
 * action. Loading, failure and dismissal also notify the manager's adsListener, while loading,
 * failure, display and dismissal change its pending-show flag, showing state or fanAd reference.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import kotlin.jvm.internal.Intrinsics;

public final class FanInterstitialListener implements InterstitialAdListener {
    /**
     * Manager that the events read and change; its adsListener receives onLoaded, onLoadFailed and
     * onClosed.
     */
    public final InterstitialAdManager adManager;
    /**
     * Context of the report that is tagged with placementId and the network name and carries no
     * action.
     */
    public final Activity activity;
    /**
     * Tags the activity report and is the first argument of each adsListener call.
     */
    public final String placementId;
    /**
     * Context of the report that carries adUnitId and a LOAD_ADS or SHOW_ADS action.
     */
    public final Activity hostActivity;
    /**
     * Tags the hostActivity report and is the last argument of each adsListener call.
     */
    public final String adUnitId;

    public FanInterstitialListener(InterstitialAdManager adManager,
                                   Activity activity,
                                   String placementId,
                                   Activity hostActivity,
                                   String adUnitId) {
        this.adManager = adManager;
        this.activity = activity;
        this.placementId = placementId;
        this.hostActivity = hostActivity;
        this.adUnitId = adUnitId;
    }

    /**
     * A click is logged as CLICKED under SHOW_ADS and changes no manager state.
     */
    @Override
    public void onAdClicked(Ad ad) {
        Intrinsics.checkNotNull(ad, "ad");
        AdsTracker tracker = AdsTracker.INSTANCE;
        Activity actContext = this.activity;
        ActionAdsName actionName = ActionAdsName.FULL;
        StatusAdsResult status = StatusAdsResult.CLICKED;
        String adSource = AdsName.AD_FAN.getValue();
        String placement = this.placementId;
        tracker.track(actContext, actionName, status, adSource, placement);
        tracker.track(
                this.hostActivity,
                actionName,
                status,
                this.adUnitId,
                ActionWithAds.SHOW_ADS,
                AdsName.AD_FAN.getValue());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Intrinsics.checkNotNull(ad, "ad");
        // Cleared before adsListener.onLoaded runs, so code reached from that listener already
        // sees no pending show.
        this.adManager.isPendingShow = false;
        AdsTracker tracker = AdsTracker.INSTANCE;
        Activity actContext = this.hostActivity;
        ActionAdsName actionName = ActionAdsName.FULL;
        StatusAdsResult status = StatusAdsResult.LOADED;
        String unit = this.adUnitId;
        ActionWithAds actionWithAds = ActionWithAds.LOAD_ADS;
        String source = AdsName.AD_FAN.getValue();
        tracker.track(actContext, actionName, status, unit, actionWithAds, source);
        // Every adsListener call takes placementId, the network name and adUnitId, in this order.
        this.adManager.adsListener.onLoaded(this.placementId, AdsName.AD_FAN.getValue(), this.adUnitId);
        // As on dismissal, the activity report comes last here, after the host report and the
        // listener call.
        tracker.track(this.activity, actionName, status, AdsName.AD_FAN.getValue(), this.placementId);
        Intrinsics.checkNotNull("InterstitialAds onAdLoaded FAN", "message");
    }

    /**
     * A failed load reports LOAD_FAIL under LOAD_ADS, then resets showing, fanAd and the
     * pending-show flag, all before onLoadFailed runs.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        Intrinsics.checkNotNull(ad, "ad");
        Intrinsics.checkNotNull(adError, "adError");
        this.adManager.setAdsShowing(false);
        Intrinsics.checkNotNull("InterstitialAds loadFullFan, onError :" + adError.getErrorMessage() + " \n" + adError, "message");
        AdsTracker tracker = AdsTracker.INSTANCE;
        Activity actContext = this.activity;
        ActionAdsName actionName = ActionAdsName.FULL;
        StatusAdsResult status = StatusAdsResult.LOAD_FAIL;
        String adSource = AdsName.AD_FAN.getValue();
        String placement = this.placementId;
        tracker.track(actContext, actionName, status, adSource, placement);
        tracker.track(
                this.hostActivity,
                actionName,
                status,
                this.adUnitId,
                ActionWithAds.LOAD_ADS,
                AdsName.AD_FAN.getValue());
        this.adManager.fanAd = null;
        this.adManager.isPendingShow = false;
        this.adManager.adsListener.onLoadFailed(this.placementId, AdsName.AD_FAN.getValue(), this.adUnitId);
    }

    /**
     * Showing is cleared before any report, so the manager is no longer marked as showing when
     * onClosed runs.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intrinsics.checkNotNull(ad, "ad");
        this.adManager.setAdsShowing(false);
        AdsTracker tracker = AdsTracker.INSTANCE;
        Activity actContext = this.hostActivity;
        ActionAdsName actionName = ActionAdsName.FULL;
        StatusAdsResult status = StatusAdsResult.CLOSE;
        String unit = this.adUnitId;
        ActionWithAds actionWithAds = ActionWithAds.SHOW_ADS;
        String source = AdsName.AD_FAN.getValue();
        tracker.track(actContext, actionName, status, unit, actionWithAds, source);
        Intrinsics.checkNotNull("InterstitialAds loadFullFan, onInterstitialDismissed", "message");
        this.adManager.adsListener.onClosed(this.placementId, AdsName.AD_FAN.getValue(), this.adUnitId);
        tracker.track(this.activity, actionName, status, AdsName.AD_FAN.getValue(), this.placementId);
    }

    /**
     * Sets showing to true before the SHOWED reports; in this listener, only dismissal and errors
     * set it back to false.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Intrinsics.checkNotNull(ad, "ad");
        Intrinsics.checkNotNull("InterstitialAds loadFullFan, onInterstitialDisplayed", "message");
        this.adManager.setAdsShowing(true);
        AdsTracker tracker = AdsTracker.INSTANCE;
        Activity actContext = this.activity;
        ActionAdsName actionName = ActionAdsName.FULL;
        StatusAdsResult status = StatusAdsResult.SHOWED;
        String adSource = AdsName.AD_FAN.getValue();
        String placement = this.placementId;
        tracker.track(actContext, actionName, status, adSource, placement);
        tracker.track(
                this.hostActivity,
                actionName,
                status,
                this.adUnitId,
                ActionWithAds.SHOW_ADS,
                AdsName.AD_FAN.getValue());
    }

    /**
     * Logs IMPRESSION under SHOW_ADS; like a click, it updates no manager state and calls no
     * adsListener method.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
        Intrinsics.checkNotNull(ad, "ad");
        AdsTracker tracker = AdsTracker.INSTANCE;
        // As with the other events, the first report goes to the activity. The placement id
        // still tags the first report.
        Activity actContext = this.activity;
        ActionAdsName actionName = ActionAdsName.FULL;
        StatusAdsResult status = StatusAdsResult.IMPRESSION;
        String adSource = AdsName.AD_FAN.getValue();
        String placement = this.placementId;
        tracker.track(actContext, actionName, status, adSource, placement);
        tracker.track(
                this.hostActivity,
                actionName,
                status,
                this.adUnitId,
                ActionWithAds.SHOW_ADS,
                AdsName.AD_FAN.getValue());
    }
}
