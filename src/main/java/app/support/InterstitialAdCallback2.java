/*
 * Full-screen content callback for an interstitial ad that reports each lifecycle event to
 * AdsTracker and forwards dismissal and show failure to the controller's adsListener. Every event
 * except a click is tracked twice: once in a form with the screen and the SHOW_ADS action, and
 * once in a form with the ad network name and the placement. Dismissal also clears the
 * controller's showing state before anything is reported.
 */
package app.support;

import android.content.Context;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdCallback2 extends FullScreenContentCallback {
    public final InterstitialAdManager adsController;
    public final String adPlacement;
    public final String screen;
    public final Context context;

    public InterstitialAdCallback2(InterstitialAdManager controller, String placement, String screenName, Context ctx) {
        super();
        this.adsController = controller;
        this.adPlacement = placement;
        this.screen = screenName;
        this.context = ctx;
    }

    @Override
    public void onAdClicked() {
        // Clicks are tracked only once, in the screen and SHOW_ADS form.
        super.onAdClicked();
        AdsTracker.INSTANCE.track(
                this.context,
                ActionAdsName.FULL,
                StatusAdsResult.CLICKED,
                this.screen,
                ActionWithAds.SHOW_ADS,
                AdsName.AD_MANAGER.getValue());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Resetting the showing state first means the controller no longer counts the ad as on
        // screen while listeners and trackers run.
        this.adsController.setAdsShowing(false);
        AdsTracker.INSTANCE.track(
                this.context,
                ActionAdsName.FULL,
                StatusAdsResult.CLOSE,
                this.screen,
                ActionWithAds.SHOW_ADS,
                AdsName.AD_MANAGER.getValue());
        // The listener receives placement, network name and screen, in that order.
        this.adsController.adsListener.onClosed(
                this.adPlacement,
                AdsName.AD_MANAGER.getValue(),
                this.screen
        );
        AdsTracker.INSTANCE.track(
                this.context,
                ActionAdsName.FULL,
                StatusAdsResult.CLOSE,
                AdsName.AD_MANAGER.getValue(),
                this.adPlacement
        );
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Show failure reaches the listener first and is then tracked in both forms.
        this.adsController.adsListener.onShowFailed(
                this.adPlacement,
                AdsName.AD_MANAGER.getValue(),
                this.screen
        );
        AdsTracker.INSTANCE.track(
                this.context,
                ActionAdsName.FULL,
                StatusAdsResult.SHOW_FAIL,
                this.screen,
                ActionWithAds.SHOW_ADS,
                AdsName.AD_MANAGER.getValue());
        AdsTracker.INSTANCE.track(
                this.context,
                ActionAdsName.FULL,
                StatusAdsResult.SHOW_FAIL,
                AdsName.AD_MANAGER.getValue(),
                this.adPlacement
        );
    }

    @Override
    public void onAdImpression() {
        // Impression and showed events track the placement form before the screen form, the
        // reverse of dismissal and failure.
        AdsTracker.INSTANCE.track(
                this.context,
                ActionAdsName.FULL,
                StatusAdsResult.IMPRESSION,
                AdsName.AD_MANAGER.getValue(),
                this.adPlacement
        );
        AdsTracker.INSTANCE.track(
                this.context,
                ActionAdsName.FULL,
                StatusAdsResult.IMPRESSION,
                this.screen,
                ActionWithAds.SHOW_ADS,
                AdsName.AD_MANAGER.getValue());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdsTracker.INSTANCE.track(
                this.context,
                ActionAdsName.FULL,
                StatusAdsResult.SHOWED,
                AdsName.AD_MANAGER.getValue(),
                this.adPlacement
        );
        AdsTracker.INSTANCE.track(
                this.context,
                ActionAdsName.FULL,
                StatusAdsResult.SHOWED,
                this.screen,
                ActionWithAds.SHOW_ADS,
                AdsName.AD_MANAGER.getValue());
    }
}
