/*
 * Receives AppLovin MAX load and display events for one app-open ad request and passes them on to
 * the owning AppOpenMaxManager. Each load or show event is recorded through AdsTracker twice: once
 * with the action type, ad unit and a start time, once with just the status, ad unit and
 * placement. Display events drive the manager's two ViewLifecycleCallbacks fields,
 * lifecycleCallbacks and callback: onStart when shown, onStop when display fails, onDestroy when
 * hidden. Load results clear the manager's isLoading flag, and a successful load appends the ad to
 * loadedAds and notifies adsCallback. Hiding an ad clears the showing flag and at once starts
 * loading the next one.
 */
package app.support;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdListener implements MaxAdListener {

    /**
     * Owning manager; each event reads or writes its flags, loadedAds list, callbacks and
     * contextRef directly.
     */
    public final AppOpenMaxManager manager;
    /**
     * Time the load started; passed to load-result tracking and stored with the loaded item, while
     * show events pass 0 instead.
     */
    public final long loadStartTime;
    public final MaxAppOpenAd appOpenAd;
    public final String adUnitId;
    public final String placement;

    public AppOpenAdListener(AppOpenMaxManager manager, long startTime, MaxAppOpenAd ad, String id, String placement) {
        this.manager = manager;
        this.loadStartTime = startTime;
        this.appOpenAd = ad;
        this.adUnitId = id;
        this.placement = placement;
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
        // A display failure records SHOW_FAIL and calls onStop on both callback holders; it does
        // not change the manager's showing flag.
        final StatusAdsResult statusAdsResult = StatusAdsResult.SHOW_FAIL;
        AdsTracker.INSTANCE.track(manager.contextRef.get(), ActionAdsName.OPEN, statusAdsResult, placement, ActionWithAds.SHOW_ADS, adUnitId, 0L);
        AdsTracker.INSTANCE.track(manager.contextRef.get(), ActionAdsName.OPEN, statusAdsResult, adUnitId, placement);
        String message = "AppOpenMax onAdFailedToShowFullScreenContent " + error;
        Intrinsics.checkNotNullExpressionValue(message, "message");
        final ViewLifecycleCallbacks callbacks = this.manager.lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onStop();
        }
        ViewLifecycleCallbacks callbacks2 = this.manager.callback;
        if (callbacks2 != null) {
            callbacks2.onStop();
        }
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {
        String message = "AppOpenMax onAdShowedFullScreenContent";
        Intrinsics.checkNotNullExpressionValue(message, "message");
        // Set before the callbacks and tracking run, so both see the ad as showing.
        this.manager.setAdsShowing(true);
        final ViewLifecycleCallbacks callbacks = this.manager.lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onStart();
        }
        ViewLifecycleCallbacks callbacks2 = this.manager.callback;
        if (callbacks2 != null) {
            callbacks2.onStart();
        }
        final StatusAdsResult statusAdsResult = StatusAdsResult.SHOWED;
        AdsTracker.INSTANCE.track(manager.contextRef.get(), ActionAdsName.OPEN, statusAdsResult, placement, ActionWithAds.SHOW_ADS, adUnitId, 0L);
        AdsTracker.INSTANCE.track(manager.contextRef.get(), ActionAdsName.OPEN, statusAdsResult, adUnitId, placement);
    }

    @Override
    public void onAdHidden(final MaxAd maxAd) {
        final StatusAdsResult statusAdsResult = StatusAdsResult.CLOSE;
        AdsTracker.INSTANCE.track(manager.contextRef.get(), ActionAdsName.OPEN, statusAdsResult, placement, ActionWithAds.SHOW_ADS, adUnitId, 0L);
        AdsTracker.INSTANCE.track(manager.contextRef.get(), ActionAdsName.OPEN, statusAdsResult, adUnitId, placement);
        // Cleared before the onDestroy callbacks run, so they see no ad showing.
        this.manager.setAdsShowing(false);
        final ViewLifecycleCallbacks primaryCallbacks = this.manager.lifecycleCallbacks;
        if (primaryCallbacks != null) {
            primaryCallbacks.onDestroy();
        }
        ViewLifecycleCallbacks viewLifecycleCallbacks = this.manager.callback;
        if (viewLifecycleCallbacks != null) {
            viewLifecycleCallbacks.onDestroy();
        }
        // Starts the next load right after the ad closes, with the manager's adUnitId rather than
        // this listener's, and passes true as the second argument.
        this.manager.loadAd(this.manager.adUnitId, true, placement);
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(final String s, final MaxError adError) {
        // Clearing isLoading here and in onAdLoaded ends the in-flight load on either outcome; the
        // load listener is told separately through setLoading(false).
        manager.isLoading = false;
        app.support.AdsLoadListener adsLoadListener = manager.adsCallback;
        if (adsLoadListener != null) {
            adsLoadListener.setLoading(false);
        }
        String message = "AppOpenMax onAdFailedToLoad ";
        Intrinsics.checkNotNullExpressionValue(message, "message");
        AdsTracker.INSTANCE.track(manager.contextRef.get(), ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL, adUnitId, placement);
        AdsTracker.INSTANCE.track(manager.contextRef.get(), ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL, placement, ActionWithAds.LOAD_ADS, adUnitId, loadStartTime);
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        String message = "AppOpenMax onAdLoaded ";
        Intrinsics.checkNotNullExpressionValue(message, "message");
        manager.isLoading = false;
        // Each loaded ad is appended with its load start time, a zero third field and the current
        // time in milliseconds.
        manager.loadedAds.add(new OpenAdsLoadedItem(loadStartTime, appOpenAd, 0, System.currentTimeMillis()));
        try {
            // Sorting is skipped for a single item; any Throwable from sorting is reported and
            // swallowed, so notification and tracking still happen.
            if (manager.loadedAds.size() > 1) {
                Numbers.sortList(manager.loadedAds, new app.support.OpenAdPriorityComparator2<OpenAdsLoadedItem>());
            }
        } catch (Throwable th) {
            Numbers.reportError(th);
        }
        // adsCallback may be null, in which case only the tracking calls record the load.
        app.support.AdsLoadListener adsLoadListener = manager.adsCallback;
        if (adsLoadListener != null) {
            adsLoadListener.onAdsLoaded();
        }
        AdsTracker.INSTANCE.track(manager.contextRef.get(), ActionAdsName.OPEN, StatusAdsResult.LOADED, adUnitId, placement);
        AdsTracker.INSTANCE.track(manager.contextRef.get(), ActionAdsName.OPEN, StatusAdsResult.LOADED, placement, ActionWithAds.LOAD_ADS, adUnitId, loadStartTime);
    }
}
