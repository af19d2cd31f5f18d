/*
 * Receives the result of one app-open ad load for AppOpenAdManager, along with the ad unit id,
 * source label and start time captured when the request began. Either result clears the manager's
 * loading flag and records two AdsTracker events. On success the ad is stored in the manager's
 * loadedAds list, the list is re-sorted with OpenAdPriorityComparator, and adsCallback.onAdsLoaded
 * is called. On failure adsCallback is only told that loading has stopped.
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
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdManager manager;
    public final String adId;
    public final String source;
    /**
     * Wall-clock milliseconds from when the load was requested; it becomes the first field of the
     * stored OpenAdsLoadedItem and is passed to the longer tracking call.
     */
    public final long loadStartTime;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager, String adId, String source, long loadStartTime) {
        this.manager = appOpenAdManager;
        this.adId = adId;
        this.source = source;
        this.loadStartTime = loadStartTime;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);

        BaseOpenAds holder = this.manager;
        // Clearing the flag lets the manager start another load after a failure.
        holder.isLoading = false;

        AdsLoadListener adsHolderCallback = holder.adsCallback;
        if (adsHolderCallback != null) {
            adsHolderCallback.setLoading(false);
        }

        String message = "AppOpenManager onAdFailedToLoad ";
        Intrinsics.checkNotNullParameter(message, "message");

        AdsTracker.INSTANCE.track(AppLifecycleTracker.Companion.getContext(), ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL, this.adId, this.source);
        // This overload adds the LOAD_ADS action and the start time to the shorter event recorded
        // just before it.
        AdsTracker.INSTANCE.track(AppLifecycleTracker.Companion.getContext(), ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL, this.source, ActionWithAds.LOAD_ADS, this.adId, this.loadStartTime);
    }

    @Override
    public void onAdLoaded(AppOpenAd o) {
        AppOpenAd ad = (AppOpenAd) o;

        Intrinsics.checkNotNullParameter(ad, "p0");
        String message = "AppOpenManager onAdLoaded ";
        Intrinsics.checkNotNullParameter(message, "message");
        super.onAdLoaded(ad);
        AppOpenAdManager manager = this.manager;
        manager.isLoading = false;
        ad.setOnPaidEventListener(new AppOpenPaidListener(manager, ad));
        List loadedAds = this.manager.loadedAds;
        long currentTimeMillis = System.currentTimeMillis();
        long start = this.loadStartTime;
        // Each stored item holds the start time, the ad, 0 and the load-finish time.
        loadedAds.add(new OpenAdsLoadedItem(start, ad, 0, currentTimeMillis));

        try {
            List loadedAds2 = ((BaseOpenAds) this.manager).loadedAds;
            // Sorting is skipped when only one ad is stored. Any throwable from the sort is caught
            // and passed to ViewUtils.createFailure, so the callback and tracking below still run.
            if (loadedAds2.size() > 1) {
                ViewUtils.sortWith(loadedAds2, new OpenAdPriorityComparator<>());
            }
        } catch (Throwable th) {
            ViewUtils.createFailure(th);
        }

        AdsLoadListener adsCallback = ((BaseOpenAds) this.manager).adsCallback;
        if (adsCallback != null) {
            adsCallback.onAdsLoaded();
        }

        AdsTracker.INSTANCE.track(AppLifecycleTracker.Companion.getContext(), ActionAdsName.OPEN, StatusAdsResult.LOADED, this.adId, this.source);
        AdsTracker.INSTANCE.track(AppLifecycleTracker.Companion.getContext(), ActionAdsName.OPEN, StatusAdsResult.LOADED, this.source, ActionWithAds.LOAD_ADS, this.adId, this.loadStartTime);
    }
}
