/*
 * Receives the AdMob interstitial load result and reports it to tracking and to the owning
 * InterstitialAdManager. Each outcome is tracked twice: once against originActivity with the ad
 * id, and once against activity with the screen name and the LOAD_ADS action. Both outcomes clear
 * the manager's isPendingShow flag before notifying its adsListener. On success the loaded ad is
 * stored on the manager first; on failure admobAd is cleared after the listener call.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback2 extends InterstitialAdLoadCallback {
    /**
     * Manager whose isPendingShow, adsListener and admobAd fields this callback writes to or
     * calls.
     */
    public final InterstitialAdManager manager;
    public final String adId;

    public final Activity originActivity;
    public final Activity activity;
    public final String screenName;

    public InterstitialLoadCallback2(InterstitialAdManager ads, String adId, Activity originActivity, Activity activity, String screenName) {
        this.manager = ads;
        this.adId = adId;
        this.originActivity = originActivity;
        this.activity = activity;
        this.screenName = screenName;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        String message = "InterstitialAds onAdFailedToLoad: Admob " + loadAdError.getMessage() + "\n" + loadAdError;
        Intrinsics.checkNotNullParameter(message, "message");
        AdsTracker.INSTANCE.track(this.originActivity, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, AdsName.AD_MOB.getValue(), this.adId);
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, this.screenName, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue());
        // Cleared before the listener call, on this path and on the success path alike.
        this.manager.isPendingShow = false;
        this.manager.adsListener.onLoadFailed(this.adId, AdsName.AD_MOB.getValue(), this.screenName);
        // Cleared only after onLoadFailed returns, so the listener still sees whatever ad the
        // manager held before.
        this.manager.admobAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // Stored before tracking and before onLoaded runs, so code reacting to the load finds the
        // ad on the manager.
        this.manager.admobAd = interstitialAd;
        // Paid events for this ad go to AdPaidEventListener2, built with the activity and the ad.
        interstitialAd.setOnPaidEventListener(new AdPaidEventListener2(this.activity, interstitialAd));
        String message = "InterstitialAds onAdLoaded: " + this.adId;
        Intrinsics.checkNotNullParameter(message, "message");
        AdsTracker.INSTANCE.track(this.originActivity, ActionAdsName.FULL, StatusAdsResult.LOADED, AdsName.AD_MOB.getValue(), this.adId);
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.FULL, StatusAdsResult.LOADED, this.screenName, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue());
        this.manager.isPendingShow = false;
        this.manager.adsListener.onLoaded(this.adId, AdsName.AD_MOB.getValue(), this.screenName);
    }
}
