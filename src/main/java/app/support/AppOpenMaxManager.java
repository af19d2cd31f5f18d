/*
 * Loads AppLovin MAX app-open ads into the loadedAds list inherited from BaseOpenAds and answers
 * whether one is usable. loadAd checks the context, the id, the purchase state and the isLoading
 * flag. One MaxAdListener then reports the load through adsCallback and the later show through
 * callback, tracking every step under the MAX network name. isLoading guards against overlapping
 * calls: it is set just before the request and cleared by either load outcome.
 */
package app.support;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * The AppLovin MAX twin of AppOpenAdManager: keeps the loaded MAX app-open ads, and reports the
 * show of one to {@link #callback}.
 */
public final class AppOpenMaxManager extends BaseOpenAds<OpenAdsLoadedItem<MaxAppOpenAd>> {
    public final WeakReference<Context> contextRef;
    /**
     * May be null; show steps are then only tracked.
     */
    public ViewLifecycleCallbacks callback;

    public AppOpenMaxManager(WeakReference<Context> contextRef) {
        super(contextRef);
        this.contextRef = contextRef;
    }

    /** Same rule as AdMob's: an ad loaded within 24 hours (with a priority once past the splash). */
    @Override
    public boolean isAdAvailable(boolean currentActivityOnStop) {
        Iterator<OpenAdsLoadedItem<MaxAppOpenAd>> iterator = this.loadedAds.iterator();
        while (iterator.hasNext()) {
            OpenAdsLoadedItem<MaxAppOpenAd> item = iterator.next();
            boolean fresh = item.getLoadedAd() != null && isWithinHours(24L, item.getLoadedTime());
            // When currentActivityOnStop and isInitialized are both true, only items with a
            // priority above 0 count; otherwise any fresh item counts. Example: with both true, a
            // held item of priority 0 gives false.
            boolean prioritized = !(currentActivityOnStop && this.isInitialized) || item.getPriority() > 0;
            if (fresh && prioritized) {
                return true;
            }
        }
        return false;
    }

    public final void loadAdWithConfig(String adsId, boolean checkPriority, String trackingScreen) {
        loadAd(adsId, checkPriority, trackingScreen);
    }

    /**
     * Asks MAX for one app-open ad; nothing is asked for purchased users, while a load runs, or
     * when a usable ad is already held.
     */
    public final void loadAd(String adsId, boolean checkPriority, String trackingScreen) {
        Context context = contextRef.get();
        String adsName = AdsName.AD_MAX.getValue();
        // startTime is the base for every load step's "time" param, including BEFORE_LOAD, which
        // is tracked before any check.
        long startTime = System.currentTimeMillis();
        AdsTracker.track(context, ActionAdsName.OPEN, StatusAdsResult.BEFORE_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, adsName, startTime);
        // A missing context or a blank id ends the call after tracking ID_ADS_BLANK, without
        // touching isLoading.
        if (context == null || adsId == null || adsId.trim().isEmpty()) {
            AdsTracker.track(context, ActionAdsName.OPEN, StatusAdsResult.ID_ADS_BLANK, trackingScreen, ActionWithAds.LOAD_ADS, adsName, startTime);
            return;
        }
        // Either stored purchase flag stops the load.
        if (PrefsManager.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false)
                || PrefsManager.getInstance().getBoolean("KEY_APP_PURCHASE", false)) {
            AdsTracker.track(context, ActionAdsName.OPEN, StatusAdsResult.PURCHASED, trackingScreen, ActionWithAds.LOAD_ADS, adsName, startTime);
            return;
        }
        // checkPriority is passed as isAdAvailable's currentActivityOnStop, so once the manager is
        // initialized, a held ad without priority does not stop a new load.
        if (this.isLoading || isAdAvailable(checkPriority)) {
            AdsTracker.track(context, ActionAdsName.OPEN, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, adsName, startTime);
            return;
        }
        setAdUnitId(adsId);
        // Set before the request, so a second loadAd made while this one runs ends at the EXIST
        // step.
        this.isLoading = true;
        AdsTracker.track(context, ActionAdsName.OPEN, StatusAdsResult.START_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, adsName, startTime);
        final MaxAppOpenAd ad = new MaxAppOpenAd(adsId, context);
        // Paid events of this ad go to AppLovinRevenueListener2 with the unit id.
        ad.setRevenueListener(new AppLovinRevenueListener2(this, adsId));
        ad.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // Cleared in both load outcomes; without this, every later loadAd would end at
                // EXIST.
                isLoading = false;
                // The item keeps the ad together with the request's start time and the current
                // time.
                loadedAds.add(new OpenAdsLoadedItem<>(startTime, ad, 0, System.currentTimeMillis()));
                AdsTracker.track(context, ActionAdsName.OPEN, StatusAdsResult.LOADED, trackingScreen, ActionWithAds.LOAD_ADS, adsName, startTime);
                if (adsCallback != null) {
                    adsCallback.onAdsLoaded();
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                isLoading = false;
                AdsTracker.track(context, ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL, trackingScreen, ActionWithAds.LOAD_ADS, adsName, startTime);
                if (adsCallback != null) {
                    // On failure, the loader callback only hears that loading stopped; no ad is
                    // added.
                    adsCallback.setLoading(false);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                // Showing is flagged on display and cleared on hide or on display failure, as in
                // the AdMob show callback.
                setAdsShowing(true);
                AdsTracker.track(context, ActionAdsName.OPEN, StatusAdsResult.SHOWED, trackingScreen, ActionWithAds.SHOW_ADS, adsName);
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                setAdsShowing(false);
                AdsTracker.track(context, ActionAdsName.OPEN, StatusAdsResult.CLOSE, trackingScreen, ActionWithAds.SHOW_ADS, adsName);
                if (callback != null) {
                    callback.onDestroy();
                }
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                AdsTracker.track(context, ActionAdsName.OPEN, StatusAdsResult.CLICKED, trackingScreen, ActionWithAds.SHOW_ADS, adsName);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                setAdsShowing(false);
                AdsTracker.track(context, ActionAdsName.OPEN, StatusAdsResult.SHOW_FAIL, trackingScreen, ActionWithAds.SHOW_ADS, adsName);
                if (callback != null) {
                    callback.onStop();
                }
            }
        });
        ad.loadAd();
    }
}
