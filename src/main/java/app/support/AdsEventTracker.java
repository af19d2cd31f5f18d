/*
 * Abstract base that reports ad lifecycle stages to AdsTracker, using the application context from
 * AppLifecycleTracker and three values fixed at construction: action name, tracking screen and ads
 * name. The track methods differ only in the status they send. Every one tags the event with
 * ActionWithAds.LOAD_ADS. The parameters passed to these methods are not read by these
 * implementations.
 */
package app.support;

import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdsEventTracker {
    public final ActionAdsName actionAdsName;
    /**
     * Passed as the last argument of every track call.
     */
    public final String adsNAme;
    public final String trackingScreen;

    public AdsEventTracker(String trackingScreen, ActionAdsName actionAdsName, String adsNAme) {
        this.trackingScreen = trackingScreen;
        this.actionAdsName = actionAdsName;
        this.adsNAme = adsNAme;
    }

    public void trackLoaded(String param, String typeAds, ViewGroup parentView) {
        // Context is fetched at call time, so tracking depends on AppLifecycleTracker already
        // holding one.
        AdsTracker.INSTANCE.track(AppLifecycleTracker.Companion.getContext(), this.actionAdsName, StatusAdsResult.LOADED, this.trackingScreen, ActionWithAds.LOAD_ADS, this.adsNAme);
    }

    public void trackImpression(String param, String typeAds) {
        AdsTracker.INSTANCE.track(AppLifecycleTracker.Companion.getContext(), this.actionAdsName, StatusAdsResult.IMPRESSION, this.trackingScreen, ActionWithAds.LOAD_ADS, this.adsNAme);
    }

    public void trackOpened(String param, String typeAds) {
        AdsTracker.INSTANCE.track(AppLifecycleTracker.Companion.getContext(), this.actionAdsName, StatusAdsResult.OPENED, this.trackingScreen, ActionWithAds.LOAD_ADS, this.adsNAme);
    }

    public void trackClick(String param, String typeAds) {
        AdsTracker.INSTANCE.track(AppLifecycleTracker.Companion.getContext(), this.actionAdsName, StatusAdsResult.CLICKED, this.trackingScreen, ActionWithAds.LOAD_ADS, this.adsNAme);
    }

    public void trackClose(String param, String typeAds) {
        AdsTracker.INSTANCE.track(AppLifecycleTracker.Companion.getContext(), this.actionAdsName, StatusAdsResult.CLOSE, this.trackingScreen, ActionWithAds.LOAD_ADS, this.adsNAme);
    }

    /**
     * Sends the same CLOSE status as trackClose. The load error and parent view are not passed on
     * to the tracker.
     */
    public void trackCloseWithError(String param, String typeAds, ViewGroup parentView, LoadAdError loadAdError) {
        AdsTracker.INSTANCE.track(AppLifecycleTracker.Companion.getContext(), this.actionAdsName, StatusAdsResult.CLOSE, this.trackingScreen, ActionWithAds.LOAD_ADS, this.adsNAme);
    }
}
