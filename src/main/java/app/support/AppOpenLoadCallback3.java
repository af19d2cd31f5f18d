/*
 * Receives the outcome of one app-open ad request and feeds it back into the ad manager and its
 * listener. On failure it clears the manager's loading flag, tells the optional listener that
 * loading stopped and records a LOAD_FAIL event. On success it attaches a paid-event listener,
 * adds the ad to the manager's loadedAds list and re-sorts that list. It then clears the loading
 * flag, notifies the listener and records a LOADED event. The loading flag and loadedAds belong to
 * the manager and are shared with other code that reads them.
 */
package app.support;

import android.content.Context;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenLoadCallback3 extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager adManager;
    public final AdsLoadListener loadCallback;
    public final OpenAdsItemDetails itemDetails;
    public final String adUnitId;
    public final String placementKey;
    /**
     * Stored both in the tracking calls and as the first value of the loaded item, so success and
     * failure report the same start value.
     */
    public final long startTimeMillis;
    /**
     * Used only for the paid-event listener; the tracking calls take their context from
     * AppLifecycleTracker.companion instead.
     */
    public final Context context;

    public AppOpenLoadCallback3(final AppOpenAdManager adManager, final AdsLoadListener loadCallback, final OpenAdsItemDetails itemDetails, final String adUnitId, final String placementKey, final long startTimeMillis, final Context context) {
        this.adManager = adManager;
        this.loadCallback = loadCallback;
        this.itemDetails = itemDetails;
        this.adUnitId = adUnitId;
        this.placementKey = placementKey;
        this.startTimeMillis = startTimeMillis;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);
        ((BaseOpenAds) this.adManager).isLoading = false;
        final AdsLoadListener loadCallback = this.loadCallback;
        if (loadCallback != null) {
            loadCallback.setLoading(false);
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("AppOpenManager loadAdsNext onAdFailedToLoad priority:");
        sb.append(this.itemDetails.getPriority());
        Intrinsics.checkNotNullParameter(sb.toString(), "message");
        final AdsTracker companion = AdsTracker.INSTANCE;
        final AppContextProvider companion2 = AppLifecycleTracker.companion;
        final Context context = companion2.getContext();
        final ActionAdsName open = ActionAdsName.OPEN;
        final StatusAdsResult load_FAIL = StatusAdsResult.LOAD_FAIL;
        final String adUnitId = this.adUnitId;
        final ActionWithAds load_ADS = ActionWithAds.LOAD_ADS;
        final String placementKey = this.placementKey;
        final long startTimeMillis = this.startTimeMillis;
        // The same LOAD_FAIL outcome is recorded through two track overloads: one with the action,
        // placement and start time, one with only placement and ad unit.
        companion.track(context, open, load_FAIL, adUnitId, load_ADS, placementKey, startTimeMillis);
        companion.track(companion2.getContext(), open, load_FAIL, placementKey, adUnitId);
    }

    @Override
    public void onAdLoaded(final AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "p0");
        super.onAdLoaded(appOpenAd);
        final Context context = this.context;
        appOpenAd.setOnPaidEventListener(new AppOpenPaidListener2(context, appOpenAd));
        // The item holds the start time, the ad, the priority from itemDetails and the current
        // time, so one list can hold ads from several requests.
        this.adManager.loadedAds.add(new OpenAdsLoadedItem(this.startTimeMillis, appOpenAd, this.itemDetails.getPriority(), System.currentTimeMillis()));
        final BaseOpenAds adManager = this.adManager;
        try {
            final List loadedAds = adManager.loadedAds;
            // A single entry needs no ordering; with two or more entries the list is sorted by
            // OpenAdPriorityComparator2, and any exception from sorting goes to
            // ViewUtils.createFailure rather than escaping the callback.
            if (loadedAds.size() > 1) {
                ViewUtils.sortWith(loadedAds, new OpenAdPriorityComparator2<>());
            }
        } catch (final Throwable t) {
            ViewUtils.createFailure(t);
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("AppOpenManager loadAdsNext onAdLoaded priority:");
        sb.append(this.itemDetails.getPriority());
        Intrinsics.checkNotNullParameter(sb.toString(), "message");
        ((BaseOpenAds) this.adManager).isLoading = false;
        final AdsLoadListener loadCallback = this.loadCallback;
        if (loadCallback != null) {
            loadCallback.onAdsLoaded();
        }
        final AdsTracker companion = AdsTracker.INSTANCE;
        final AppContextProvider companion2 = AppLifecycleTracker.companion;
        final Context context2 = companion2.getContext();
        final ActionAdsName open = ActionAdsName.OPEN;
        final StatusAdsResult loaded = StatusAdsResult.LOADED;
        final String adUnitId = this.adUnitId;
        final ActionWithAds load_ADS = ActionWithAds.LOAD_ADS;
        final String placementKey = this.placementKey;
        final long startTimeMillis = this.startTimeMillis;
        companion.track(context2, open, loaded, adUnitId, load_ADS, placementKey, startTimeMillis);
        companion.track(companion2.getContext(), open, loaded, placementKey, adUnitId);
    }
}
