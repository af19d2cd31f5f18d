/*
 * Full-screen callback for an Ad Manager interstitial that records each show event in AdsTracker
 * in two forms, one keyed by network name and placement and one keyed by screen with the SHOW_ADS
 * action; a click is recorded only in the screen form. Dismissal also clears the owner's showing
 * flag and tells the owner's listener of the close, and a failed show tells the listener of the
 * failure.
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

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final InterstitialAdManager owner;
    public final String placementId;
    public final String screenName;
    /**
     * Activity passed to AdsTracker as the context for every event.
     */
    public final Activity activity;

    public InterstitialAdCallback(InterstitialAdManager owner, String placementId2, String screenName, Activity activity) {
        this.owner = owner;
        this.placementId = placementId2;
        this.screenName = screenName;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // Only the screen-keyed form is recorded for a click.
        AdsTracker.INSTANCE.track(activity, ActionAdsName.FULL, StatusAdsResult.CLICKED, screenName, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The flag is cleared first so the owner no longer counts an ad as showing when its
        // listener hears of the close.
        owner.setAdsShowing(false);
        AdsTracker.INSTANCE.track(activity, ActionAdsName.FULL, StatusAdsResult.CLOSE, screenName, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue());
        // The listener gets placement, network name and screen, in that order.
        owner.adsListener.onClosed(placementId, AdsName.AD_MANAGER.getValue(), screenName);
        Intrinsics.checkNotNullParameter("InterstitialAds onAdDismissedFullScreenContent: AD_MANAGER ", "message");
        AdsTracker.INSTANCE.track(activity, ActionAdsName.FULL, StatusAdsResult.CLOSE, AdsName.AD_MANAGER.getValue(), placementId);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        Intrinsics.checkNotNullParameter(error, "p0");
        // A failed show tells the listener but, unlike dismissal, leaves the owner's showing flag
        // as it was.
        owner.adsListener.onShowFailed(placementId, AdsName.AD_MANAGER.getValue(), screenName);
        Intrinsics.checkNotNullParameter("InterstitialAds onAdFailedToShowFullScreenContent " + AdsName.AD_MANAGER.getValue() + " error:" + error + ' ', "message");
        // Show failure and close record the screen-keyed form first and then the placement-keyed
        // one.
        AdsTracker.INSTANCE.track(activity, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, screenName, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue());
        AdsTracker.INSTANCE.track(activity, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, AdsName.AD_MANAGER.getValue(), placementId);
    }

    @Override
    public final void onAdImpression() {
        // Impressions and shows record the placement-keyed form first and then the screen-keyed
        // one.
        AdsTracker.INSTANCE.track(activity, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, AdsName.AD_MANAGER.getValue(), placementId);
        AdsTracker.INSTANCE.track(activity, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, screenName, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Intrinsics.checkNotNullParameter("InterstitialAds onAdShowedFullScreenContent: AD_MANAGER ", "message");
        AdsTracker.INSTANCE.track(activity, ActionAdsName.FULL, StatusAdsResult.SHOWED, AdsName.AD_MANAGER.getValue(), placementId);
        AdsTracker.INSTANCE.track(activity, ActionAdsName.FULL, StatusAdsResult.SHOWED, screenName, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue());
    }
}
