/*
 * Handles the end of an Ad Manager interstitial load. It stores the ad on the manager or clears
 * it, records two tracking events, clears the manager's pending flag and notifies its ads
 * listener. On success it also attaches a paid-event listener and a full-screen content callback
 * to the stored ad, so later revenue and display events reach the same manager, ad unit and
 * placement.
 */
package app.support;

import android.content.Context;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

/**
 * Load callback for an Ad Manager interstitial; writes the outcome back into the shared
 * InterstitialAdManager manager.
 */
public final class InterstitialLoadCallback3 extends AdManagerInterstitialAdLoadCallback {
    public final InterstitialAdManager interstitialManager;
    public final Context context;
    public final String adUnitId;
    public final String placement;

    public InterstitialLoadCallback3(
            InterstitialAdManager interstitialManager,
            Context context,
            String adUnitId,
            String placement) {
        this.interstitialManager = interstitialManager;
        this.context = context;
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Both tracking calls use action FULL with LOAD_FAIL; the first is keyed by network and ad
        // unit, the second by placement and the load action.
        Intrinsics.checkNotNullParameter(adError, "adError");
        // The stored ad is dropped first, so the manager holds no stale ad by the time its
        // listener hears of the failure.
        this.interstitialManager.adManagerAd = null;
        AdsTracker tracker = AdsTracker.INSTANCE;
        Context context = this.context;
        ActionAdsName name = ActionAdsName.FULL;
        StatusAdsResult result = StatusAdsResult.LOAD_FAIL;
        AdsName adsName = AdsName.AD_MANAGER;
        tracker.track(context, name, result, adsName.getValue(), adUnitId);
        tracker.track(this.context,
                name, result, placement,
                ActionWithAds.LOAD_ADS, adsName.getValue());
        InterstitialAdManager manager = this.interstitialManager;
        manager.isPendingShow = false;
        manager.adsListener.onLoadFailed(adUnitId, adsName.getValue(), placement);
        Intrinsics.checkNotNullParameter("InterstitialAds onAdFailed " + adsName.getValue()
                + " error:" + adError + " ", "message");
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd adObject) {
        AdManagerInterstitialAd ad = (AdManagerInterstitialAd) adObject;
        Intrinsics.checkNotNullParameter(ad, "interstitialAd");
        // The ad is stored before the listener is told, so the manager already holds it when
        // onLoaded runs.
        this.interstitialManager.adManagerAd = ad;
        AdsTracker tracker = AdsTracker.INSTANCE;
        Context context = this.context;
        ActionAdsName name = ActionAdsName.FULL;
        StatusAdsResult result = StatusAdsResult.LOADED;
        AdsName adsName = AdsName.AD_MANAGER;
        tracker.track(context, name, result, adsName.getValue(), adUnitId);
        tracker.track(this.context,
                name, result, placement,
                ActionWithAds.LOAD_ADS, adsName.getValue());
        InterstitialAdManager manager = this.interstitialManager;
        // isPendingShow is cleared on both outcomes, so a finished load always resets it.
        manager.isPendingShow = false;
        manager.adsListener.onLoaded(adUnitId, adsName.getValue(), placement);
        InterstitialAd adMobAd = ad;
        if (adMobAd != null) {
            Context paidContext = this.context;
            adMobAd.setOnPaidEventListener(new InterstitialPaidListener(paidContext, ad));
        }
        InterstitialAdManager current = this.interstitialManager;
        InterstitialAd adManagerAd = current.adManagerAd;
        // The content callback receives the manager, ad unit, placement and context, so events at
        // show time can be tied back to this load.
        if (adManagerAd != null) {
            adManagerAd.setFullScreenContentCallback(
                    new InterstitialAdCallback2(current, adUnitId, placement, this.context));
        }
    }
}
