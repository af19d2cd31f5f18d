/*
 * Loads app open ads through AppOpenAd.load and reports each step to AdsTracker. loadAd requests
 * one unit. loadAdsParallel sorts a list of units with OpenAdsItemPriorityComparator and starts
 * all of them at once, with shared state passed to their callbacks. loadAdsSequent sorts the same
 * way and hands the iterator to loadNextItem, which requests one unit per call. The entry points
 * share most of their guards: purchase flags in preferences, an unexpired cached ad found by
 * isAdAvailable, and the inherited isLoading flag. Guard exits report a short status string
 * through callbackAds and update listener.setLoading.
 */
package app.support;

import android.content.Context;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsCheckLoadedItem;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * Wraps app open ads loaded through the Google Mobile Ads SDK. The inherited isLoading flag
 * allows only one load sequence at a time.
 */
public final class AppOpenAdManager extends BaseOpenAds<OpenAdsLoadedItem<AppOpenAd>> {
    /**
     * Held weakly so the manager does not keep the Context alive. Each load path reads it when it
     * runs, and loadAd, loadAdsParallel and loadNextItem stop with "context null" once it has been
     * cleared.
     */
    public final WeakReference<Context> contextRef;

    /** The app's first open ad is being loaded from several units (FirstAdsLoader's PARALLEL or SEQUENTIALLY). */
    public boolean firstAdsLoading;

    /**
     * The same reference goes to BaseOpenAds and is also kept here for this class's own reads.
     */
    public AppOpenAdManager(WeakReference<Context> mContext) {
        super(mContext);
        contextRef = mContext;
    }

    /**
     * Guards run in a fixed order, and each early exit reports a status string through
     * callbackAds: "context null", "vip_user", "exist_ads", "id_ads_empty", then
     * "other_ads_loading". Only when all of them pass is the request sent. The outcome is then
     * left to AppOpenLoadCallback2, which receives the listener, callbackAds and the tracking
     * values.
     */
    public final void loadAd(String adsId, boolean silent, String trackingScreen, AdsLoadListener listener, Function1<? super String, Unit> callbackAds) {
        Context context = contextRef.get();

        if (context == null) {
            if (listener != null) {
                listener.setLoading(false);
            }

            callbackAds.invoke("context null");
            return;
        }

        // A blank id keeps the name "unknown" and leaves the stored unit id untouched. An id
        // containing "ca-app-pub" is tagged AD_MOB, and any other id is tagged AD_MANAGER.
        String adsName = "unknown";
        if (StringsKt.isBlank(adsId)) {
        } else {
            setAdUnitId(adsId);
            adsName = StringsKt.contains(adsId, "ca-app-pub", false) ?
                    AdsName.AD_MOB.getValue() :
                    AdsName.AD_MANAGER.getValue();
        }

        // startTime is taken once and passed to every tracking event and to the load callback, so
        // all of them share one start time.
        final long startTime = System.currentTimeMillis();
        AdsTracker.INSTANCE.track(
                AppLifecycleTracker.companion.getContext(),
                ActionAdsName.OPEN,
                StatusAdsResult.BEFORE_LOAD,
                trackingScreen,
                ActionWithAds.LOAD_ADS,
                adsName,
                startTime
        );

        // If user purchased, skip loading
        boolean isPurchased = PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) ||
                PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_PURCHASE", false);
        if (isPurchased) {
            AdsTracker.INSTANCE.track(
                    AppLifecycleTracker.companion.getContext(),
                    ActionAdsName.OPEN,
                    StatusAdsResult.PURCHASED,
                    trackingScreen,
                    ActionWithAds.LOAD_ADS,
                    adsName,
                    startTime
            );
            if (listener != null) {
                listener.setLoading(false);
            }
            callbackAds.invoke("vip_user");
            return;
        }

        // This check comes before the blank-id test, so a blank id still returns "exist_ads" when
        // a cached ad is usable. Passing false skips the priority filter. With silent true,
        // nothing is tracked and the listener is not touched before the callback.
        if (isAdAvailable(false)) {
            if (!silent) {
                AdsTracker.INSTANCE.track(
                        AppLifecycleTracker.companion.getContext(),
                        ActionAdsName.OPEN,
                        StatusAdsResult.EXIST,
                        trackingScreen,
                        ActionWithAds.LOAD_ADS,
                        adsName,
                        startTime
                );
                if (listener != null) {
                    listener.setLoading(true);
                }
            }
            callbackAds.invoke("exist_ads");
            return;
        }

        if (StringsKt.isBlank(adsId)) {
            AdsTracker.INSTANCE.track(
                    AppLifecycleTracker.companion.getContext(),
                    ActionAdsName.OPEN,
                    StatusAdsResult.ID_ADS_BLANK,
                    trackingScreen,
                    ActionWithAds.LOAD_ADS,
                    adsName,
                    startTime
            );
            if (listener != null) {
                listener.setLoading(false);
            }
            callbackAds.invoke("id_ads_empty");
            return;
        }

        // Only one load may run per manager. A second call while isLoading is set ends here
        // without starting a request.
        if (isLoading) {
            if (listener != null) {
                listener.setLoading(false);
            }
            callbackAds.invoke("other_ads_loading");
            return;
        }

        // Set before AppOpenAd.load, so a call made while this request is pending stops at the
        // check above.
        isLoading = true;
        AdsTracker.INSTANCE.track(
                AppLifecycleTracker.companion.getContext(),
                ActionAdsName.OPEN,
                StatusAdsResult.START_LOAD,
                trackingScreen,
                ActionWithAds.LOAD_ADS,
                adsName,
                startTime
        );

        AppOpenLoadCallback2 appOpenLoadCallback = new AppOpenLoadCallback2(this, listener, callbackAds, trackingScreen, adsName, startTime);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The id is trimmed only here. The blank checks and the name tagging above use it
        // untrimmed.
        AppOpenAd.load(context, StringsKt.trim(adsId).toString(), adRequest, 1, appOpenLoadCallback);
    }

    /**
     * Returns true as soon as one entry in loadedAds has a non-null ad whose load time passes
     * isWithinHours(24, ...). When currentActivityOnStop is true and isInitialized is set, the
     * entry must also have a priority above 0. For example, a fresh ad with priority 0 counts for
     * isAdAvailable(false) but not for isAdAvailable(true) once isInitialized is set. An empty
     * list gives false.
     */
    @Override
    public boolean isAdAvailable(boolean currentActivityOnStop) {
        Iterator<OpenAdsLoadedItem<AppOpenAd>> iterator = this.loadedAds.iterator();
        while (iterator.hasNext()) {
            OpenAdsLoadedItem<AppOpenAd> openAdsLoadedItem = iterator.next();
            boolean activeItemCheck = openAdsLoadedItem.getLoadedAd() != null &&
                    isWithinHours(24L, openAdsLoadedItem.getLoadedTime());
            boolean activeItemCheck21 = (currentActivityOnStop && this.isInitialized)
                    ? openAdsLoadedItem.getPriority() > 0
                    : true;
            if (activeItemCheck && activeItemCheck21) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only issues the config request to the ConfigAds singleton. OpenAdsConfigCallback receives
     * the id, the checkPriority flag, the screen name and a start time taken here.
     */
    public final void loadAdWithConfig1VIP(String adsId, boolean checkPriority, String trackingScreen) {
        long startTime = System.currentTimeMillis();
        ConfigAds.getInstance().getOpenAdsDetails(new OpenAdsConfigCallback(this, adsId, checkPriority, trackingScreen, startTime));
    }

    /**
     * Static entry that requests every unit in items at once. The guards match loadAd with three
     * differences: isAdAvailable is asked with true, so the priority filter is on; checkPriority
     * plays the role of silent; and there is no blank-id exit, so a blank adsId with a non-empty
     * list still loads the listed units.
     */
    public static final void loadAdsParallel(AppOpenAdManager manager, String adsId, String trackingScreen, boolean checkPriority, List items, AdsLoadListener listener, Function1 callbackAds) {
        Context mainContext = manager.contextRef.get();
        if (mainContext == null) {
            if (listener != null) {
                listener.setLoading(false);
            }
            callbackAds.invoke("context null");
            return;
        }

        String adsName = "unknown";
        if (StringsKt.isBlank(adsId)) {
        } else {
            manager.setAdUnitId(adsId);
            adsName = StringsKt.contains(adsId, "ca-app-pub", false) ?
                    AdsName.AD_MOB.getValue() :
                    AdsName.AD_MANAGER.getValue();
        }
        long startTime = System.currentTimeMillis();
        AdsTracker.INSTANCE.track(
                AppLifecycleTracker.companion.getContext(),
                ActionAdsName.OPEN,
                StatusAdsResult.BEFORE_LOAD,
                trackingScreen,
                ActionWithAds.LOAD_ADS,
                adsName,
                startTime
        );

        boolean isPurchased = PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) ||
                PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_PURCHASE", false);
        if (isPurchased) {
            AdsTracker.INSTANCE.track(
                    AppLifecycleTracker.companion.getContext(),
                    ActionAdsName.OPEN,
                    StatusAdsResult.PURCHASED,
                    trackingScreen,
                    ActionWithAds.LOAD_ADS,
                    adsName,
                    startTime
            );
            if (listener != null) {
                listener.setLoading(false);
            }
            callbackAds.invoke("vip_user");
            return;
        }

        if (manager.isAdAvailable(true)) {
            if (!checkPriority) {
                AdsTracker.INSTANCE.track(
                        AppLifecycleTracker.companion.getContext(),
                        ActionAdsName.OPEN,
                        StatusAdsResult.EXIST,
                        trackingScreen,
                        ActionWithAds.LOAD_ADS,
                        adsName,
                        startTime
                );
                if (listener != null) {
                    listener.setLoading(true);
                }
            }
            callbackAds.invoke("exist_ads");
            return;
        }

        if (manager.isLoading) {
            if (listener != null) {
                listener.setLoading(false);
            }
            callbackAds.invoke("other_ads_loading");
            return;
        }

        manager.isLoading = true;
        AdsTracker.INSTANCE.track(
                AppLifecycleTracker.companion.getContext(),
                ActionAdsName.OPEN,
                StatusAdsResult.START_LOAD,
                trackingScreen,
                ActionWithAds.LOAD_ADS,
                adsName,
                startTime
        );

        // loadedIndex, loadedItemsList, totalItems and adLoadedStatus are created once here. The
        // same objects go to every OpenAdLoadCallback, so all pending requests of this call see
        // one counter, one result list and one loaded flag.
        IntRef loadedIndex = new IntRef();
        ArrayList<OpenAdsCheckLoadedItem> loadedItemsList = new ArrayList<>();
        int totalItems = items.size();

        AdRequest adRequest = new AdRequest.Builder().build();
        BooleanRef adLoadedStatus = new BooleanRef();
        // Units are requested in the order OpenAdsItemPriorityComparator gives. loadedItemsList
        // gets one entry per unit in that same order, each starting with both flags false.
        Iterator iterator = CollectionsKt.sortedWith(items, new OpenAdsItemPriorityComparator<>()).iterator();
        while (iterator.hasNext()) {
            OpenAdsItemDetails nextItem = (OpenAdsItemDetails) iterator.next();
            loadedItemsList.add(new OpenAdsCheckLoadedItem(nextItem.getIdAds(), false, false));
            String currentAdId = nextItem.getIdAds();
            OpenAdLoadCallback callback = new OpenAdLoadCallback(
                    loadedIndex, loadedItemsList, totalItems,
                    manager, adLoadedStatus, callbackAds, listener,
                    trackingScreen, adsName, startTime, nextItem,
                    mainContext
            );
            // Each unit gets its own callback, but all of them use the same mainContext and
            // AdRequest. The requests are all started in this loop; none waits for another.
            AppOpenAd.load(mainContext, currentAdId, adRequest, 1, callback);
        }
    }

    /**
     * Static entry that tries units one after another. It keeps loadAd's purchase, cached-ad and
     * isLoading guards, with the priority filter on as in loadAdsParallel. The context is not read
     * here but per unit in loadNextItem. In this method the "vip_user" callback runs before the
     * listener is updated, and the "other_ads_loading" exit leaves the listener untouched.
     */
    public static final void loadAdsSequent(AppOpenAdManager manager, String adsId, String trackingScreen, boolean checkPriority, List items, AdsLoadListener listener, Function1 callbackAds) {
        // Determine the ads name based on the given adsId
        String adsName = "unknown";
        if (StringsKt.isBlank(adsId)) {
        } else {
            manager.setAdUnitId(adsId);
            adsName = StringsKt.contains(adsId, "ca-app-pub", false) ?
                    AdsName.AD_MOB.getValue() :
                    AdsName.AD_MANAGER.getValue();
        }
        // Track the event of "BEFORE_LOAD" in AdRevenueTracker
        long startTime = System.currentTimeMillis();
        AdsTracker.INSTANCE.track(
                AppLifecycleTracker.companion.getContext(),
                ActionAdsName.OPEN,
                StatusAdsResult.BEFORE_LOAD,
                trackingScreen,
                ActionWithAds.LOAD_ADS,
                adsName,
                startTime
        );
        // Check the purchase status
        boolean isPurchased = PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) ||
                PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_PURCHASE", false);
        if (isPurchased) {
            // Track the event of "PURCHASED" in AdRevenueTracker
            AdsTracker.INSTANCE.track(
                    AppLifecycleTracker.companion.getContext(),
                    ActionAdsName.OPEN,
                    StatusAdsResult.PURCHASED,
                    trackingScreen,
                    ActionWithAds.LOAD_ADS,
                    adsName,
                    startTime
            );
            callbackAds.invoke("vip_user");
            if (listener != null) {
                listener.setLoading(false);
            }
        } else if (manager.isAdAvailable(true)) {
            if (!checkPriority) {
                // Track the event of "EXIST" in AdRevenueTracker
                AdsTracker.INSTANCE.track(
                        AppLifecycleTracker.companion.getContext(),
                        ActionAdsName.OPEN,
                        StatusAdsResult.EXIST,
                        trackingScreen,
                        ActionWithAds.LOAD_ADS,
                        adsName,
                        startTime
                );
                if (listener != null) {
                    listener.setLoading(true);
                }
            }
            callbackAds.invoke("exist_ads");
        } else if (manager.isLoading) {
            // An ad is already loading
            callbackAds.invoke("other_ads_loading");
        } else {
            manager.isLoading = true;
            // Track the event of "START_LOAD" in AdRevenueTracker
            AdsTracker.INSTANCE.track(
                    AppLifecycleTracker.companion.getContext(),
                    ActionAdsName.OPEN,
                    StatusAdsResult.START_LOAD,
                    trackingScreen,
                    ActionWithAds.LOAD_ADS,
                    adsName,
                    startTime
            );
            AdRequest adRequest1 = new AdRequest.Builder().build();
            // Sorting happens once. The resulting iterator is the only cursor, and loadNextItem
            // advances it by one unit per call.
            Iterator<OpenAdsItemDetails> itemIterator1 = CollectionsKt.sortedWith(items, new OpenAdsItemPriorityComparator<>()).iterator();
            manager.loadNextItem(itemIterator1, adRequest1, listener, trackingScreen, adsName, startTime, callbackAds);
        }
    }

    /**
     * Requests the next unit from the iterator. When the iterator is exhausted, including an empty
     * list on the first call, it reports "load_fail" and clears the listener's loading state
     * instead. The context is re-read for every unit: if it has been cleared between attempts, the
     * chain ends with "context null" and isLoading is reset so that later calls can load again.
     */
    public final void loadNextItem(Iterator<OpenAdsItemDetails> itemIterator, AdRequest adRequest, AdsLoadListener listener, String trackingScreen, String adsName, long startTime, Function1<? super String, Unit> callbackAds) {
        if (itemIterator.hasNext()) {
            final Context mainContext = contextRef.get();
            if (mainContext == null) {
                isLoading = false;
                if (listener != null) {
                    listener.setLoading(false);
                }
                callbackAds.invoke("context null");
                return;
            }
            OpenAdsItemDetails nextItem = itemIterator.next();
            // RetryingAdsCallback is given this manager, the same iterator and AdRequest, and the
            // tracking values; AppOpenLoadCallback3 wraps it with the current item and context.
            // The iterator advances only once in this method, so each call requests at most one
            // unit.
            RetryingAdsCallback loadingCallback = new RetryingAdsCallback(listener, callbackAds, this, itemIterator, adRequest, trackingScreen, adsName, startTime);
            AppOpenAd.load(mainContext, nextItem.getIdAds(), adRequest, 1, new AppOpenLoadCallback3(this, loadingCallback, nextItem, trackingScreen, adsName, startTime, mainContext));
        } else {
            callbackAds.invoke("load_fail");
            if (listener != null) {
                listener.setLoading(false);
            }

        }
    }
}
