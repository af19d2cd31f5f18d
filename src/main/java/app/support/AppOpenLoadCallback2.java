/*
 * Receives the result of one app-open ad load and reports it to the manager, the optional load
 * listener, a status callback and ad tracking. Both outcomes first clear the manager's isLoading
 * flag. On success it attaches a paid-event listener and appends the ad, with its request time and
 * load time, to the manager's shared loadedAds list. It then reorders that list with
 * PriorityComparator2 when it holds two or more entries. Each path sends two tracking events: one
 * carries the load action and request time, and one does not.
 */
package app.support;

import android.content.Context;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class AppOpenLoadCallback2 extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdManager manager;

    public final AdsLoadListener callback;

    /**
     * Receives "load_fail" or "loaded" depending on the outcome.
     */
    public final Function1<String, Unit> statusListener;

    public final String adUnitId;

    public final String placement;

    /**
     * Time of the load request, passed to tracking and stored with a loaded ad.
     */
    public final long requestTime;

    public AppOpenLoadCallback2(AppOpenAdManager appOpenAdManager, AdsLoadListener adsLoadListener, Function1<? super String, Unit> function1, String str, String str2, long j) {
        this.manager = appOpenAdManager;
        this.callback = adsLoadListener;
        this.statusListener = (Function1<String, Unit>) function1;
        this.adUnitId = str;
        this.placement = str2;
        this.requestTime = j;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNull(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);
        ((BaseOpenAds) manager).isLoading = false;
        AdsLoadListener adsLoadListener = this.callback;
        // The load listener is optional; a null one is skipped.
        if (adsLoadListener != null) {
            adsLoadListener.setLoading(false);
        }
        this.statusListener.invoke("load_fail");
        Intrinsics.checkNotNull("AppOpenManager onAdFailedToLoad ", "message");
        AdsTracker adRevenueTracker = AdsTracker.INSTANCE;
        AppContextProvider appContextProvider = AppLifecycleTracker.companion;
        Context context = appContextProvider.getContext();
        ActionAdsName actionAdsName = ActionAdsName.OPEN;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOAD_FAIL;
        adRevenueTracker.track(context, actionAdsName, statusAdsResult, adUnitId, ActionWithAds.LOAD_ADS, placement, requestTime);
        // Second tracking call uses the shorter signature without the load action and request
        // time.
        adRevenueTracker.track(appContextProvider.getContext(), actionAdsName, statusAdsResult, placement, adUnitId);
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNull(appOpenAd, "p0");
        Intrinsics.checkNotNull("AppOpenManager onAdLoaded ", "message");
        super.onAdLoaded(appOpenAd);
        ((BaseOpenAds) manager).isLoading = false;
        statusListener.invoke("loaded");
        AppOpenAdManager appOpenAdManager = manager;
        appOpenAd.setOnPaidEventListener(new AppOpenPaidListener(appOpenAdManager, appOpenAd));
        // The entry holds the request time, the ad, a literal 0 and the current time as the load
        // time.
        manager.loadedAds.add(new OpenAdsLoadedItem(requestTime, appOpenAd, 0, System.currentTimeMillis()));
        BaseOpenAds appOpenAdManager2 = manager;
        try {
            List<OpenAdsLoadedItem> list = appOpenAdManager2.loadedAds;
            // A single entry needs no ordering, so sorting runs only for two or more.
            if (list.size() > 1) {
                Numbers.sortList(list, new PriorityComparator2());
            }
        } catch (Throwable th) {
            Numbers.logError(th);
        }
        AdsLoadListener adsLoadListener = this.callback;
        if (adsLoadListener != null) {
            // Runs after the ad is stored and ordered, so the listener can already find it in
            // loadedAds.
            adsLoadListener.onAdsLoaded();
        }
        AdsTracker adRevenueTracker = AdsTracker.INSTANCE;
        AppContextProvider appContextProvider = AppLifecycleTracker.companion;
        Context context = appContextProvider.getContext();
        ActionAdsName actionAdsName = ActionAdsName.OPEN;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOADED;
        adRevenueTracker.track(context, actionAdsName, statusAdsResult, adUnitId, ActionWithAds.LOAD_ADS, placement, requestTime);
        adRevenueTracker.track(appContextProvider.getContext(), actionAdsName, statusAdsResult, placement, adUnitId);
    }
}
