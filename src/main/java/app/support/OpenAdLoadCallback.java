/*
 * Handles the result of one app-open ad load. The request counter, check-item list and loaded flag
 * are mutable holders passed in from outside, so callbacks built with the same holders count and
 * report as one group. Each result, success or failure, increments the counter and marks this ad's
 * check item as finished. A success also marks the item successful and stores the ad, with its
 * priority, in the AppOpenAdManager's loadedAds list. The group reports through statusCallback and
 * loadListener once, guarded by the loaded flag: after the last expected result, or earlier when
 * an item before this one in the list has already succeeded. Both outcomes send two tracking
 * events.
 */
package app.support;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsCheckLoadedItem;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    /**
     * Request start time, stored with a loaded ad and sent with tracking.
     */
    public final long startTime;
    /**
     * Number of results received so far across the group, compared with totalCount to detect the
     * last result.
     */
    public final IntRef counter;
    /**
     * One item per ad id in the group. The list order decides which items count as earlier in the
     * early-report check.
     */
    public final ArrayList<OpenAdsCheckLoadedItem> loadedItems;
    /**
     * Number of results the group expects before it reports unconditionally.
     */
    public final int totalCount;
    public final BaseOpenAds adsConfig;
    /**
     * Becomes true when the first callback in the group reports, so later callbacks skip
     * statusCallback and loadListener.
     */
    public final BooleanRef loadedFlag;
    public final Function1<String, Unit> statusCallback;
    public final AdsLoadListener loadListener;
    public final String placement;
    public final String requestId;
    public final OpenAdsItemDetails details;
    public final Context context;


    @SuppressWarnings("unchecked")
    public OpenAdLoadCallback(IntRef counter, ArrayList<OpenAdsCheckLoadedItem> loadedItems, int totalCount, BaseOpenAds adManager, BooleanRef loadedFlag, Function1<? super String, Unit> statusCallback, AdsLoadListener loadListener, String placement, String requestId, long startTime, OpenAdsItemDetails details, Context context) {
        super();
        this.counter = counter;
        this.loadedItems = loadedItems;
        this.totalCount = totalCount;
        this.adsConfig = adManager;
        this.loadedFlag = loadedFlag;
        this.statusCallback = (Function1<String, Unit>) statusCallback;
        this.loadListener = loadListener;
        this.placement = placement;
        this.requestId = requestId;
        this.startTime = startTime;
        this.details = details;
        this.context = context;
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd loadedAd) {
        Intrinsics.checkNotNull(loadedAd, "p0");
        super.onAdLoaded(loadedAd);
        // The paid-event listener is attached before the ad is stored, so a stored ad already
        // carries it.
        loadedAd.setOnPaidEventListener(new AppOpenPaidListener2(context, loadedAd));
        ((AppOpenAdManager) adsConfig).loadedAds.add(new OpenAdsLoadedItem(startTime, loadedAd, details.getPriority(), System.currentTimeMillis()));
        // A failure while sorting is logged and swallowed, so counting and reporting still run.
        try {
            AppOpenAdManager appOpenAdManager = (AppOpenAdManager) adsConfig;
            List list = appOpenAdManager.loadedAds;
            // Sorting is skipped when the list holds only one ad.
            if (list.size() > 1) {
                ViewUtils.sortList(list, new OpenAdPriorityComparator<>());
            }
        } catch (Throwable throwable) {
            ViewUtils.logError(throwable);
        }
        String message = new StringBuilder()
                .append("AppOpenManager loadAdsParallel onAdLoaded priority=")
                .append(details.getPriority())
                .toString();
        Intrinsics.checkNotNull(message, "message");
        // The counter rises on success and on failure alike, so it reaches totalCount only after
        // every ad in the group has answered.
        counter.element++;
        Iterable checkItems = loadedItems;
        OpenAdsItemDetails adDetails = details;
        Object found = null;
        Iterator iterator = checkItems.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Items are matched by ad id, and only the first match is updated.
            if (Intrinsics.areEqual(((OpenAdsCheckLoadedItem) next).getOpenAdId(), adDetails.getIdAds())) {
                found = next;
                break;
            }
        }
        OpenAdsCheckLoadedItem adCheck = (OpenAdsCheckLoadedItem) found;
        if (adCheck != null) {
            adCheck.setLoaded(true);
            adCheck.setLoadedSuccess(true);
        }
        // Before the last result, success alone does not report. The item at index 0 never reports
        // early, because no item precedes it.
        if (counter.element != totalCount) {
            List orderedItems = loadedItems;
            OpenAdsItemDetails currentDetails = details;
            boolean hasEarlierSuccess = false;
            int adIndex = 0;
            // Finds this ad's position in the list, or -1 if its id is absent. With -1 the check
            // below does nothing.
            for(Iterator iterator2 = orderedItems.iterator();;adIndex++){
                if(!iterator2.hasNext()){
                    adIndex = -1;
                    break;
                }
                if(Intrinsics.areEqual(((OpenAdsCheckLoadedItem) iterator2.next()).getOpenAdId(), currentDetails.getIdAds())){
                    break;
                }
            }
            // Stop once an ad of higher order has already loaded successfully.
            for (int i = 0; i < adIndex; i++) {
                OpenAdsCheckLoadedItem item = (OpenAdsCheckLoadedItem) CollectionsKt.getOrNull(loadedItems, i);
                if (item != null && item.isLoaded()){
                    if(item.isLoadedSuccess()){
                        hasEarlierSuccess = true;
                        break;
                    }
                }
            }
            // For example, with items A, B and C and a total of 3, suppose A succeeded earlier and
            // C now loads as the second result. C's index is 2, and A is loaded and successful, so
            // "loaded" is reported now. B's result will still arrive but will not report again.
            if(hasEarlierSuccess){
                ((AppOpenAdManager) adsConfig).isLoading = false;
                // For the last result on the success path, "loaded" is reported without any
                // search, because this ad itself succeeded.
                if(!loadedFlag.element){
                    loadedFlag.element = true;
                    statusCallback.invoke("loaded");
                    if(loadListener != null){
                        loadListener.onAdsLoaded();
                    }
                }
            }
        }else{
            ((AppOpenAdManager) adsConfig).isLoading = false;
            if(!loadedFlag.element){
                loadedFlag.element = true;
                statusCallback.invoke("loaded");
                if(loadListener != null){
                    loadListener.onAdsLoaded();
                }
            }
        }
        // Loading is tracked twice, once through each track overload: the first also carries the
        // load action and start time.
        AdsTracker tracker = AdsTracker.INSTANCE;
        AppContextProvider contextProvider = AppLifecycleTracker.companion;
        tracker.track(contextProvider.getContext(),
                ActionAdsName.OPEN,
                StatusAdsResult.LOADED,
                placement,
                ActionWithAds.LOAD_ADS,
                requestId,
                startTime);
        tracker.track(contextProvider.getContext(),
                ActionAdsName.OPEN,
                StatusAdsResult.LOADED,
                requestId,
                placement);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Intrinsics.checkNotNull(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);
        // Failures advance the same counter as successes, so the last result can be a failure.
        counter.element++;
        Iterable checkItems = loadedItems;
        OpenAdsItemDetails adDetails = details;
        Object found = null;
        Iterator iterator = checkItems.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (Intrinsics.areEqual(((OpenAdsCheckLoadedItem) next).getOpenAdId(), adDetails.getIdAds())) {
                found = next;
                break;
            }
        }
        OpenAdsCheckLoadedItem adCheck = (OpenAdsCheckLoadedItem) found;
        if (adCheck != null) {
            // A failed ad is marked finished but not successful, so it never satisfies the
            // earlier-success check of a later callback.
            adCheck.setLoaded(true);
        }
        boolean stopLoading = false;
        if (counter.element != totalCount) {
            List orderedItems = loadedItems;
            OpenAdsItemDetails currentDetails = details;
            boolean hasEarlierSuccess = false;
            int adIndex = 0;
            for(Iterator iterator2 = orderedItems.iterator();;adIndex++){
                if(!iterator2.hasNext()){
                    adIndex = -1;
                    break;
                }
                if(Intrinsics.areEqual(((OpenAdsCheckLoadedItem) iterator2.next()).getOpenAdId(), currentDetails.getIdAds())){
                    break;
                }
            }
            // Stop once an ad of higher order has already loaded successfully.
            for (int i = 0; i < adIndex; i++) {
                OpenAdsCheckLoadedItem item = (OpenAdsCheckLoadedItem) CollectionsKt.getOrNull(loadedItems, i);
                if (item != null && item.isLoaded()){
                    if(item.isLoadedSuccess()){
                        hasEarlierSuccess = true;
                        break;
                    }
                }
            }
            if(hasEarlierSuccess){
                ((AppOpenAdManager) adsConfig).isLoading = false;
                if(!loadedFlag.element){
                    loadedFlag.element = true;
                    statusCallback.invoke("loaded");
                    if(loadListener != null){
                        loadListener.onAdsLoaded();
                    }
                }
            }
        }else{
            ((AppOpenAdManager) adsConfig).isLoading = false;
            // Only the first callback to reach this point decides the group's final status.
            if(!loadedFlag.element){
                loadedFlag.element = true;
                Iterable resultItems = loadedItems;
                Object firstSuccess = null;
                Iterator iterator2 = resultItems.iterator();
                // Scans for the first item that is both finished and successful. For example, if A
                // succeeded and B and C failed, C's failure, as the last result, finds A and
                // reports "loaded".
                while(iterator2.hasNext()){
                    Object next = iterator2.next();
                    OpenAdsCheckLoadedItem item2 = (OpenAdsCheckLoadedItem) next;
                    if(item2.isLoadedSuccess()){
                        if(item2.isLoaded()){
                            stopLoading = true;
                        }
                    }
                    if(stopLoading){
                        firstSuccess = next;
                        break;
                    }
                }

                if(((OpenAdsCheckLoadedItem) firstSuccess) != null){
                    statusCallback.invoke("loaded");
                    if(loadListener != null){
                        loadListener.onAdsLoaded();
                    }
                }else{
                    // With no successful item the group reports "load_fail" and clears the
                    // listener's loading state instead of calling onAdsLoaded.
                    statusCallback.invoke("load_fail");
                    if(loadListener != null){
                        loadListener.setLoading(false);
                    }
                }
            }
        }
        String countCallBack = new StringBuilder().append("AppOpenManager loadAdsParallel onAdFailedToLoad countCallback=").append(counter.element).toString();
        Intrinsics.checkNotNull(countCallBack, "message");
        AdsTracker tracker = AdsTracker.INSTANCE;
        AppContextProvider contextProvider = AppLifecycleTracker.companion;
        // Failure tracking mirrors the success path, with LOAD_FAIL as the status.
        tracker.track(contextProvider.getContext(),
                ActionAdsName.OPEN,
                StatusAdsResult.LOAD_FAIL,
                placement,
                ActionWithAds.LOAD_ADS,
                requestId,
                startTime);
        tracker.track(contextProvider.getContext(),
                ActionAdsName.OPEN,
                StatusAdsResult.LOAD_FAIL,
                requestId,
                placement);
    }

}
