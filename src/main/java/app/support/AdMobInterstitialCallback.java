/*
 * Reports the lifecycle of one shown AdMob interstitial to AdsTracker and to the owning
 * InterstitialAdManager. Most events are tracked twice: once against activity with the placement,
 * and once against pageActivity with the load id and the show-ads action. The show and dismiss
 * callbacks flip the manager's showing flag. The dismiss and show-failure callbacks also notify
 * the manager's adsListener with the placement, the network name and the load id.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AdMobInterstitialCallback extends FullScreenContentCallback {
    /**
     * Placement passed to the listener and to the placement-level tracking calls.
     */
    final public String adPlacement;
    /**
     * Load id passed to the listener and to the page-level tracking calls.
     */
    final public String loadId;
    /**
     * Activity used for placement-level tracking; pageActivity is used for load-id-level tracking.
     */
    final public Activity activity;
    final public Activity pageActivity;
    final public InterstitialAdManager interstitialAds;

    /**
     * Stores references only; no tracking or listener call happens until AdMob invokes a callback.
     */
    public AdMobInterstitialCallback(InterstitialAdManager interstitialAds, String placement, String loadId, Activity activity, Activity pageAct) {
        this.interstitialAds = interstitialAds;

        this.adPlacement = placement;
        this.loadId = loadId;
        this.activity = activity;
        this.pageActivity = pageAct;
    }

    @Override
    public void onAdClicked() {
        // Clicks are tracked only at page level with the load id; there is no placement-level
        // event and no listener call.
        super.onAdClicked();
        AdsTracker tracker = AdsTracker.INSTANCE;
        Activity pageAct = this.pageActivity;
        tracker.track(pageAct, ActionAdsName.FULL, StatusAdsResult.CLICKED, loadId, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before any tracking or listener call, so code run from onClosed already sees the
        // ad as not showing.
        this.interstitialAds.setAdsShowing(false);
        AdsTracker tracker = AdsTracker.INSTANCE;
        Activity pageAct = this.pageActivity;
        ActionAdsName actionName = ActionAdsName.FULL;
        StatusAdsResult status = StatusAdsResult.CLOSE;
        String id = this.loadId;
        ActionWithAds action = ActionWithAds.SHOW_ADS;
        AdsName adsName = AdsName.AD_MOB;
        tracker.track(
                 pageAct, actionName,
                status, id, action, adsName.getValue());
        this.interstitialAds.adsListener.onClosed(this.adPlacement, adsName.getValue(), this.loadId);
        Intrinsics.checkNotNullParameter("InterstitialAds onAdDismissedFullScreenContent: Admob ", "message");

        // The placement-level close event is recorded after the listener has been told.
        tracker.track(this.activity, actionName, status, adsName.getValue(), this.adPlacement);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "p0");
        AdsListener listener = this.interstitialAds.adsListener;
        String placement = this.adPlacement;
        AdsName adsName = AdsName.AD_MOB;
        listener.onShowFailed(placement, adsName.getValue(), this.loadId);

        AdsTracker tracker = AdsTracker.INSTANCE;
        ActionAdsName actionName = ActionAdsName.FULL;
        StatusAdsResult status = StatusAdsResult.SHOW_FAIL;
        tracker.track(this.activity, actionName, status, adsName.getValue(), this.adPlacement);
        tracker.track(this.pageActivity, actionName, status, this.loadId, ActionWithAds.SHOW_ADS, adsName.getValue());
        String message = "InterstitialAds onAdFailedToShowFullScreenContent " + adsName.getValue() + " error:" + adError + ' ';
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public void onAdImpression() {
        // Impressions are tracked at both levels but are not forwarded to the listener.
        AdsTracker tracker = AdsTracker.INSTANCE;

        tracker.track(this.activity, ActionAdsName.FULL, StatusAdsResult.IMPRESSION,
                AdsName.AD_MOB.getValue(), adPlacement);
        tracker.track(  pageActivity, ActionAdsName.FULL, StatusAdsResult.IMPRESSION,
                loadId, ActionWithAds.SHOW_ADS,AdsName.AD_MOB.getValue() );
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Set before tracking, so the manager counts the ad as showing as soon as AdMob reports it
        // on screen.
        this.interstitialAds.setAdsShowing(true);
        Intrinsics.checkNotNullParameter("InterstitialAds onAdShowedFullScreenContent: Admob ", "message");

        AdsTracker tracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;

        tracker.track(activity, ActionAdsName.FULL, StatusAdsResult.SHOWED,
                AdsName.AD_MOB.getValue(), adPlacement);
        tracker.track(pageActivity, ActionAdsName.FULL,
                StatusAdsResult.SHOWED, loadId, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue());
    }
}
