/*
 * Receives AppLovin MAX interstitial events for one ad unit and placement, reports each event to
 * AdsTracker, and keeps the shared InterstitialAdManager state in step. Show-related events
 * (click, display, display failure, hide) are tracked twice. The first report uses the network and
 * the first value of the manager's current screen pair. The second uses the pair's second value
 * and the SHOW_ADS action. Load events are tracked by ad unit id and by placement, with LOAD_ADS.
 * Display failure, hide, load failure and load success also change the manager's showing,
 * pending-show, ad or retry-count fields and notify its adsListener.
 */
package app.support;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import kotlin.jvm.internal.Intrinsics;

public final class MaxInterstitialListener implements MaxAdListener {

    /**
     * Passed to AdsTracker as the context for every report.
     */
    public final Activity activity;

    /**
     * The ad unit this listener was created for. Load reports and every adsListener call use it,
     * not the id inside the MaxAd argument.
     */
    public final String adUnitId;

    /**
     * Shared manager whose currentScreenPair, showing flag, maxAd, loadAttempts and isPendingShow
     * this listener reads or writes.
     */
    public final InterstitialAdManager owner;

    /**
     * Placement name. It is passed to adsListener and used as the screen in load reports.
     */
    public final String placement;

    public MaxInterstitialListener(Activity activity, String adUnitId, InterstitialAdManager owner, String placement) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.owner = owner;
        this.placement = placement;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdsTracker adRevenueTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        InterstitialAdManager interstitialAdManager = this.owner;
        ActionAdsName actionAdsName = ActionAdsName.FULL;
        StatusAdsResult statusAdsResult = StatusAdsResult.CLICKED;
        AdsName adsName = AdsName.AD_MAX;
        // currentScreenPair is read when the event fires, so the click is credited to whatever
        // screen the manager holds at that moment.
        adRevenueTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), interstitialAdManager.currentScreenPair.getFirst());
        adRevenueTracker.track(this.activity, actionAdsName, statusAdsResult, this.owner.currentScreenPair.getSecond(), ActionWithAds.SHOW_ADS, adsName.getValue());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(error, "error");
        AdsTracker adRevenueTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        InterstitialAdManager interstitialAdManager = this.owner;
        ActionAdsName actionAdsName = ActionAdsName.FULL;
        StatusAdsResult statusAdsResult = StatusAdsResult.SHOW_FAIL;
        AdsName adsName = AdsName.AD_MAX;
        adRevenueTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), interstitialAdManager.currentScreenPair.getFirst());
        adRevenueTracker.track(this.activity, actionAdsName, statusAdsResult, this.owner.currentScreenPair.getSecond(), ActionWithAds.SHOW_ADS, adsName.getValue());
        StringBuilder stringBuilder = TextHelper.newBuilderFrom("InterstitialAds onAdDisplayFailed MAX:");
        stringBuilder.append(this.adUnitId);
        Intrinsics.checkNotNullParameter(stringBuilder.toString(), "message");
        // Showing is cleared before adsListener is notified, so the manager already reads as not
        // showing when onShowFailed runs.
        this.owner.setAdsShowing(false);
        this.owner.adsListener.onShowFailed(this.adUnitId, adsName.getValue(), this.placement);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdsTracker adRevenueTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        InterstitialAdManager interstitialAdManager = this.owner;
        ActionAdsName actionAdsName = ActionAdsName.FULL;
        StatusAdsResult statusAdsResult = StatusAdsResult.SHOWED;
        AdsName adsName = AdsName.AD_MAX;
        adRevenueTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), interstitialAdManager.currentScreenPair.getFirst());
        StringBuilder stringBuilder = TextHelper.newBuilderFrom("InterstitialAds onAdDisplayed MAX:");
        stringBuilder.append(this.adUnitId);
        Intrinsics.checkNotNullParameter(stringBuilder.toString(), "message");
        // This is the only place showing becomes true. Display failure, hide and load failure all
        // set it back to false.
        this.owner.setAdsShowing(true);
        adRevenueTracker.track(this.activity, actionAdsName, statusAdsResult, this.owner.currentScreenPair.getSecond(), ActionWithAds.SHOW_ADS, adsName.getValue());
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdsTracker adRevenueTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        InterstitialAdManager interstitialAdManager = this.owner;
        ActionAdsName actionAdsName = ActionAdsName.FULL;
        StatusAdsResult statusAdsResult = StatusAdsResult.CLOSE;
        AdsName adsName = AdsName.AD_MAX;
        adRevenueTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), interstitialAdManager.currentScreenPair.getFirst());
        adRevenueTracker.track(this.activity, actionAdsName, statusAdsResult, this.owner.currentScreenPair.getSecond(), ActionWithAds.SHOW_ADS, adsName.getValue());
        StringBuilder stringBuilder = TextHelper.newBuilderFrom("InterstitialAds onAdHidden MAX:");
        stringBuilder.append(this.adUnitId);
        Intrinsics.checkNotNullParameter(stringBuilder.toString(), "message");
        // As with a display failure, showing is cleared before the listener hears of the close.
        this.owner.setAdsShowing(false);
        this.owner.adsListener.onClosed(this.adUnitId, adsName.getValue(), this.placement);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(error, "error");
        AdsTracker adRevenueTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName actionAdsName = ActionAdsName.FULL;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOAD_FAIL;
        AdsName adsName = AdsName.AD_MAX;
        // Load reports use this listener's adUnitId and placement, not the manager's screen pair.
        adRevenueTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), this.adUnitId);
        adRevenueTracker.track(this.activity, actionAdsName, statusAdsResult, this.placement, ActionWithAds.LOAD_ADS, adsName.getValue());
        // maxAd is cleared, so the manager holds no ad after a failed load.
        this.owner.maxAd = null;
        StringBuilder stringBuilder = TextHelper.newBuilderFrom("InterstitialAds onAdLoadFailed MAX:");
        stringBuilder.append(this.adUnitId);
        stringBuilder.append(",error:");
        stringBuilder.append(error);
        Intrinsics.checkNotNullParameter(stringBuilder.toString(), "message");
        InterstitialAdManager interstitialAdManager = this.owner;
        // Each failure adds one to loadAttempts and a successful load resets it to zero, so it
        // counts failures in a row. Example: fail, fail, load gives 1, 2, then 0.
        interstitialAdManager.loadAttempts++;
        interstitialAdManager.setAdsShowing(false);
        // isPendingShow is cleared on both load outcomes, before adsListener is told.
        this.owner.isPendingShow = false;
        this.owner.adsListener.onLoadFailed(this.adUnitId, adsName.getValue(), this.placement);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdsTracker adRevenueTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName actionAdsName = ActionAdsName.FULL;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOADED;
        AdsName adsName = AdsName.AD_MAX;
        adRevenueTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), this.adUnitId);
        StringBuilder stringBuilder = TextHelper.newBuilderFrom("InterstitialAds onAdLoaded MAX:");
        stringBuilder.append(this.adUnitId);
        Intrinsics.checkNotNullParameter(stringBuilder.toString(), "message");
        this.owner.loadAttempts = 0;
        this.owner.isPendingShow = false;
        this.owner.adsListener.onLoaded(this.adUnitId, adsName.getValue(), this.placement);
        // Here the placement-level report comes after adsListener.onLoaded returns. If onLoaded
        // throws, this report is not sent.
        adRevenueTracker.track(this.activity, actionAdsName, statusAdsResult, this.placement, ActionWithAds.LOAD_ADS, adsName.getValue());
    }
}
