/*
 * Maps the AdMob full-screen callbacks of one app-open ad onto the manager's showing flag, the
 * tracker and the caller's lifecycle callback: shown goes to onStart, dismissed to onDestroy, and
 * a failed show to onStop. hasShowAds is a Ref shared with the code that set up the show.
 */
package app.support;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;

import kotlin.jvm.internal.Ref;

/**
 * The show of one AdMob app-open ad: marks it shown (so the 5 s timeout stays quiet), keeps the
 * manager's showing flag, tracks each step and tells the caller's callback.
 */
public final class AppOpenAdShowCallback extends FullScreenContentCallback {
    public final Ref.BooleanRef hasShowAds;
    public final Activity activity;
    public final String trackingScreen;
    public final String adsName;
    public final OpenAdsLoadedItem loadedItem;
    public final AppOpenAdManager manager;
    public final ViewLifecycleCallbacks callback;

    public AppOpenAdShowCallback(Ref.BooleanRef hasShowAds, Activity activity, String trackingScreen, String adsName,
                                 OpenAdsLoadedItem loadedItem, AppOpenAdManager manager, ViewLifecycleCallbacks callback) {
        this.hasShowAds = hasShowAds;
        this.activity = activity;
        this.trackingScreen = trackingScreen;
        this.adsName = adsName;
        this.loadedItem = loadedItem;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Set first, so the shared flag is already true by the time callback.onStart runs.
        hasShowAds.element = true;
        manager.setAdsShowing(true);
        AdsTracker.track(activity, ActionAdsName.OPEN, StatusAdsResult.SHOWED, trackingScreen, ActionWithAds.SHOW_ADS, adsName);
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The showing flag is cleared before the callback hears onDestroy, so the callback sees
        // the manager as no longer showing.
        manager.setAdsShowing(false);
        AdsTracker.track(activity, ActionAdsName.OPEN, StatusAdsResult.CLOSE, trackingScreen, ActionWithAds.SHOW_ADS, adsName);
        if (callback != null) {
            callback.onDestroy();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show also sets the flag: the ad has answered, even though nothing appeared.
        hasShowAds.element = true;
        manager.setAdsShowing(false);
        AdsTracker.track(activity, ActionAdsName.OPEN, StatusAdsResult.SHOW_FAIL, trackingScreen, ActionWithAds.SHOW_ADS, adsName);
        if (callback != null) {
            callback.onStop();
        }
    }

    @Override
    public void onAdClicked() {
        // Clicks are only tracked; the lifecycle callback is not told.
        AdsTracker.track(activity, ActionAdsName.OPEN, StatusAdsResult.CLICKED, trackingScreen, ActionWithAds.SHOW_ADS, adsName);
    }
}
