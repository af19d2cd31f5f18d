/*
 * Turns interstitial load and show callbacks from the mediation SDK into tracking events, loader
 * state changes and calls on the loader's adsListener. Load events (ready, load failed) report the
 * adId and adPlacement captured at construction. Show events (clicked, closed, show failed, show
 * succeeded) read both labels from the loader's currentScreenPair at the moment the event arrives.
 * Each tracked event is recorded twice, once against activity and once against showActivity,
 * through two track overloads. The loader's isPendingShow and showing flags are the shared state
 * this listener updates.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdListener2 implements InterstitialListener {

    public final InterstitialAdManager loader;
    public final Activity activity;
    public final String adId;
    /**
     * Context for the second track call of each event; activity is used for the first.
     */
    public final Activity showActivity;
    public final String adPlacement;

    public InterstitialAdListener2(final InterstitialAdManager interstitialAds, final Activity activity, final String adId, final Activity activity2, final String adPlacement) {
        this.loader = interstitialAds;
        this.activity = activity;
        this.adId = adId;
        this.showActivity = activity2;
        this.adPlacement = adPlacement;
    }

    @Override
    public void onInterstitialAdClicked() {
        AdsTracker companion = AdsTracker.INSTANCE;
        final Activity activity = this.activity;
        final ActionAdsName full = ActionAdsName.FULL;
        final StatusAdsResult clicked = StatusAdsResult.CLICKED;
        final AdsName ad_IRON = AdsName.AD_IRON;
        // Screen labels come from currentScreenPair when the click happens, not from constructor
        // values, so a pair changed after loading is what gets recorded.
        companion.track(activity, full, clicked, ad_IRON.getValue(), this.loader.currentScreenPair.getFirst());
        companion.track(this.showActivity, full, clicked, this.loader.currentScreenPair.getSecond(), ActionWithAds.SHOW_ADS, ad_IRON.getValue());
    }

    @Override
    public void onInterstitialAdClosed() {
        final AdsTracker companion = AdsTracker.INSTANCE;
        final Activity activity = this.activity;
        final ActionAdsName full = ActionAdsName.FULL;
        final StatusAdsResult close = StatusAdsResult.CLOSE;
        final AdsName ad_IRON = AdsName.AD_IRON;
        companion.track(activity, full, close, ad_IRON.getValue(), this.loader.currentScreenPair.getFirst());
        companion.track(this.showActivity, full, close, this.loader.currentScreenPair.getSecond(), ActionWithAds.SHOW_ADS, ad_IRON.getValue());
        // The showing flag is cleared before adsListener.onClosed, so code run from that callback
        // already sees no ad on screen.
        this.loader.setAdsShowing(false);
        final StringBuilder sb = new StringBuilder();
        sb.append("LoadFullIron onInterstitialAdClosed, isAdsShowing=");
        sb.append(this.loader.isAdsShowing);
        Intrinsics.checkNotNullParameter(sb.toString(), "message");
        final InterstitialAdManager loader = this.loader;
        loader.adsListener.onClosed(loader.currentScreenPair.getFirst(), ad_IRON.getValue(), this.loader.currentScreenPair.getSecond());
    }

    @Override
    public void onInterstitialAdLoadFailed(final IronSourceError ironSourceError) {
        Intrinsics.checkNotNullParameter(ironSourceError, "ironSourceError");
        final AdsTracker companion = AdsTracker.INSTANCE;
        final Activity activity = this.activity;
        final ActionAdsName full = ActionAdsName.FULL;
        final StatusAdsResult load_FAIL = StatusAdsResult.LOAD_FAIL;
        final AdsName ad_IRON = AdsName.AD_IRON;
        companion.track(activity, full, load_FAIL, ad_IRON.getValue(), this.adId);
        companion.track(this.showActivity, full, load_FAIL, this.adPlacement, ActionWithAds.LOAD_ADS, ad_IRON.getValue());
        final StringBuilder sb = new StringBuilder();
        sb.append("LoadFullIron onInterstitialAdLoadFailed iron: ");
        sb.append(ironSourceError);
        Intrinsics.checkNotNullParameter(sb.toString(), "message");
        final InterstitialAdManager loader = this.loader;
        // Both load outcomes clear isPendingShow before adsListener hears of them; the failure is
        // reported with the load-time adId and adPlacement.
        loader.isPendingShow = false;
        loader.adsListener.onLoadFailed(this.adId, ad_IRON.getValue(), this.adPlacement);
    }

    @Override
    public void onInterstitialAdOpened() {
        final StringBuilder sb = new StringBuilder();
        // Only builds a status message from isAdsShowing; the showing flag itself changes in the
        // show-succeeded, show-failed and closed callbacks.
        sb.append("LoadFullIron onInterstitialAdOpened isAdShowing = ");
        sb.append(this.loader.isAdsShowing);
        Intrinsics.checkNotNullParameter(sb.toString(), "message");
    }

    @Override
    public void onInterstitialAdReady() {
        Intrinsics.checkNotNullParameter("InterstitialAds LoadFullIron onInterstitialAdReady iron", "message");
        // Cleared before tracking and before adsListener.onLoaded, so the listener sees no show
        // still pending.
        this.loader.isPendingShow = false;
        final AdsTracker companion = AdsTracker.INSTANCE;
        final Activity activity = this.activity;
        final ActionAdsName full = ActionAdsName.FULL;
        final StatusAdsResult loaded = StatusAdsResult.LOADED;
        final AdsName ad_IRON = AdsName.AD_IRON;
        companion.track(activity, full, loaded, ad_IRON.getValue(), this.adId);
        companion.track(this.showActivity, full, loaded, this.adPlacement, ActionWithAds.LOAD_ADS, ad_IRON.getValue());
        this.loader.adsListener.onLoaded(this.adId, ad_IRON.getValue(), this.adPlacement);
    }

    @Override
    public void onInterstitialAdShowFailed(final IronSourceError ironSourceError) {
        Intrinsics.checkNotNullParameter(ironSourceError, "ironSourceError");
        final AdsTracker companion = AdsTracker.INSTANCE;
        final Activity activity = this.activity;
        final ActionAdsName full = ActionAdsName.FULL;
        final StatusAdsResult show_FAIL = StatusAdsResult.SHOW_FAIL;
        final AdsName ad_IRON = AdsName.AD_IRON;
        companion.track(activity, full, show_FAIL, ad_IRON.getValue(), this.loader.currentScreenPair.getFirst());
        companion.track(this.showActivity, full, show_FAIL, this.loader.currentScreenPair.getSecond(), ActionWithAds.SHOW_ADS, ad_IRON.getValue());
        final StringBuilder sb = new StringBuilder();
        sb.append("InterstitialAds LoadFullIron onInterstitialAdShowFailed,");
        sb.append(ironSourceError.getErrorMessage());
        sb.append(" \n");
        sb.append(ironSourceError);
        Intrinsics.checkNotNullParameter(sb.toString(), "message");
        // A failed show resets the showing flag the same way a close does, then reports through
        // onShowFailed with the current screen pair.
        this.loader.setAdsShowing(false);
        this.loader.adsListener.onShowFailed(this.loader.currentScreenPair.getFirst(), ad_IRON.getValue(), this.loader.currentScreenPair.getSecond());
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        final AdsTracker companion = AdsTracker.INSTANCE;
        final Activity activity = this.activity;
        final ActionAdsName full = ActionAdsName.FULL;
        final StatusAdsResult showed = StatusAdsResult.SHOWED;
        final AdsName ad_IRON = AdsName.AD_IRON;
        companion.track(activity, full, showed, ad_IRON.getValue(), this.loader.currentScreenPair.getFirst());
        companion.track(this.showActivity, full, showed, this.loader.currentScreenPair.getSecond(), ActionWithAds.SHOW_ADS, ad_IRON.getValue());
        // In this listener, only this callback sets the showing flag to true; the closed and
        // show-failed callbacks set it back to false.
        this.loader.setAdsShowing(true);
        Intrinsics.checkNotNullParameter("InterstitialAds LoadFullIron onInterstitialAdShowSucceeded", "message");
    }
}
