package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports AdMob interstitial events twice: trackAd per placement on activity, and trackAdAction
 * per load id on pageActivity. Dismiss and show failure also reach the ads listener.
 */
public final class AdMobInterstitialCallback extends FullScreenContentCallback {
    final public String adPlacement;
    final public String loadId;
    final public Activity activity;
    final public Activity pageActivity;
    final public InterstitialAds interstitialAds;

    public AdMobInterstitialCallback(InterstitialAds interstitialAds, String placement, String loadId, Activity activity, Activity pageAct) {
        this.interstitialAds = interstitialAds;

        this.adPlacement = placement;
        this.loadId = loadId;
        this.activity = activity;
        this.pageActivity = pageAct;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdRevenueTracker tracker = AdRevenueTracker.INSTANCE;
        Activity pageAct = this.pageActivity;
        // A click is reported only per load id; no placement-level trackAd call is made.
        AdRevenueTracker.trackAdAction$default(tracker, pageAct, ActionAdsName.FULL, StatusAdsResult.CLICKED, loadId, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), 0L,  64);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The showing flag is cleared before the listener runs, so code reacting to the dismissal
        // already sees no ad showing.
        this.interstitialAds.setAdsShowing(false);
        AdRevenueTracker tracker = AdRevenueTracker.INSTANCE;
        Activity pageAct = this.pageActivity;
        ActionAdsName actionName = ActionAdsName.FULL;
        StatusAdsResult status = StatusAdsResult.CLOSE;
        String id = this.loadId;
        ActionWithAds action = ActionWithAds.SHOW_ADS;
        AdsName adsName = AdsName.AD_MOB;
        AdRevenueTracker.trackAdAction$default(tracker,
                 pageAct, actionName,
                status, id, action, adsName.getValue(),  0L,  64);
        this.interstitialAds.adsListener.onAdDismissed(this.adPlacement, adsName.getValue(), this.loadId);
        Intrinsics.checkNotNullParameter("InterstitialAds onAdDismissedFullScreenContent: Admob ", "message");

        tracker.trackAd( this.activity, actionName, status, adsName.getValue(), this.adPlacement);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Throws on a null error before any listener or tracker call.
        Intrinsics.checkNotNullParameter(adError, "p0");
        AdsListener listener = this.interstitialAds.adsListener;
        String placement = this.adPlacement;
        AdsName adsName = AdsName.AD_MOB;
        // The showing flag is left as it is here; only the showed and dismissed callbacks change
        // it.
        listener.onAdShowFailed(placement, adsName.getValue(), this.loadId);

        AdRevenueTracker tracker = AdRevenueTracker.INSTANCE;
        ActionAdsName actionName = ActionAdsName.FULL;
        StatusAdsResult status = StatusAdsResult.SHOW_FAIL;
        tracker.trackAd( this.activity, actionName, status, adsName.getValue(), this.adPlacement);
        AdRevenueTracker.trackAdAction$default(tracker, this.pageActivity, actionName, status, this.loadId, ActionWithAds.SHOW_ADS, adsName.getValue(), 0L,  64);
        String message = "InterstitialAds onAdFailedToShowFullScreenContent " + adsName.getValue() + " error:" + adError + ' ';
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public void onAdImpression() {
        AdRevenueTracker tracker = AdRevenueTracker.INSTANCE;

        tracker.trackAd( this.activity, ActionAdsName.FULL, StatusAdsResult.IMPRESSION,
                AdsName.AD_MOB.getValue(), adPlacement);
        AdRevenueTracker.trackAdAction$default(tracker,  pageActivity, ActionAdsName.FULL, StatusAdsResult.IMPRESSION,
                loadId, ActionWithAds.SHOW_ADS,AdsName.AD_MOB.getValue() , 0L,  64);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Set first, so the flag is already true when the tracking calls run.
        this.interstitialAds.setAdsShowing(true);
        Intrinsics.checkNotNullParameter("InterstitialAds onAdShowedFullScreenContent: Admob ", "message");

        AdRevenueTracker tracker = AdRevenueTracker.INSTANCE;
        Activity activity = this.activity;

        tracker.trackAd( activity, ActionAdsName.FULL, StatusAdsResult.SHOWED,
                AdsName.AD_MOB.getValue(), adPlacement);
        AdRevenueTracker.trackAdAction$default(tracker, pageActivity, ActionAdsName.FULL,
                StatusAdsResult.SHOWED, loadId, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), 0L,  64);
    }
}
