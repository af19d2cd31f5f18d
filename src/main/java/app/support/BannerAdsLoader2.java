/*
 * Loads AdMob banner AdViews and shows them from the inherited items pool. loadAds and
 * loadAndShowAds check the activity and ad eligibility, then ask ConfigAds for the screen's banner
 * config with a callback. fetchAdsParallel requests every unit at once, while fetchAdsSequential
 * hands a sorted iterator to loadNextAd so units are tried one per call, and loadBackupAds
 * requests the single backup unit from config. showAds attaches the first loaded ad that has no
 * parent, prunes the pool around the next candidate, and asks for a refill unless loading is
 * already set. Each path reports its progress through AdsTracker and updates the loading state
 * through setLoading.
 */
package app.support;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.BackUpAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.BaseLoadedAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Specialises BaseBannerAdsLoader for AdView; items, loading, setLoading, addItem and getAdSize
 * are inherited, since this class does not declare them.
 */
public final class BannerAdsLoader2 extends BaseBannerAdsLoader<AdView> {

    /**
     * Requests every ad unit in list at the same time. stringEventSink may be null. All per-unit
     * callbacks share one IntRef and receive the list size.
     */
    public static final void fetchAdsParallel(BannerAdsLoader2 bannerAdsLoader2, Activity activity, String str, StringEventSink stringEventSink, List list, String str2) {
        // Dereferences the loader, so a null loader fails here with NullPointerException before
        // anything is tracked.
        bannerAdsLoader2.getClass();
        WeakReference weakReference = new WeakReference(activity);
        // The WeakReference is read at once while the parameter still holds the activity, so
        // activity2 is the same object and is null only when null was passed in.
        Activity activity2 = (Activity) weakReference.get();
        // BEFORE_LOAD is tracked on every call, before the null check, so the tracker can receive
        // a null activity.
        AdsTracker.INSTANCE.track(activity2, ActionAdsName.BANNER, StatusAdsResult.BEFORE_LOAD, str2, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue());
        if (activity2 == null) {
            bannerAdsLoader2.setLoading(false);
            AdsTracker.INSTANCE.track(activity2, ActionAdsName.BANNER, StatusAdsResult.ACTIVITY_DESTROY, str2, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue());
            if (stringEventSink != null) {
                stringEventSink.logDebug(str, AdsName.AD_MOB.getValue(), str2);
                return;
            }
            return;
        }
        // Ads are allowed only when the network is available and neither the remove-ads nor the
        // purchase preference is set; both preferences read as false when absent.
        boolean z = NetworkUtils.isNetworkAvailable(activity2) && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_PURCHASE", false);
        if (!z) {
            // This path records the fixed label "before_load_ads_name" instead of the AdMob name
            // and leaves the loading state unchanged, whereas the null-activity path clears it.
            AdsTracker.INSTANCE.track(activity2, ActionAdsName.BANNER, StatusAdsResult.NO_INTERNET_OR_PURCHASED, str2, ActionWithAds.LOAD_ADS, "before_load_ads_name");
            if (stringEventSink != null) {
                stringEventSink.logDebug(str, AdsName.AD_MOB.getValue(), str2);
                return;
            }
            return;
        }
        try {
            AdsTracker.INSTANCE.track(activity2, ActionAdsName.BANNER, StatusAdsResult.START_LOAD, str2, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue());
            IntRef intRef = new IntRef();
            bannerAdsLoader2.setLoading(true);
            Intrinsics.checkNotNullParameter("BaseBannerAds BannerAdsMob fetAdsParallel: start load ads " + str, "message");
            if (stringEventSink != null) {
                stringEventSink.logVerbose(str2, AdsName.AD_MOB.getValue(), str2);
            }
            // size counts every unit passed in; sortedWith returns a new sorted list, so the
            // caller's list keeps its own order.
            int size = list.size();
            // all ad units are requested at once, ordered by priority
            Iterator it = CollectionsKt.sortedWith(list, new AdsPriorityComparator<>()).iterator();
            while (it.hasNext()) {
                AdsDetail adsDetail = (AdsDetail) it.next();
                // Each unit gets its own AdView sized by getAdSize, so several banners can load at
                // the same time, each with its own listener.
                AdView adView = new AdView(activity);
                adView.setAdSize(bannerAdsLoader2.getAdSize(activity));
                adView.setAdUnitId(adsDetail.getIdAds());
                AdRequest build = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
                adView.loadAd(build);
                adView.setOnPaidEventListener(new AdMobPaidEventListener(activity2, adsDetail, adView));
                ObjectRef<Function0<Unit>> objectRef2 = new ObjectRef<>();
                // The two Function0 actions are built for this unit with the shared counter and
                // total, boxed in ObjectRef holders, and reach BannerAdListener4 only through
                // those holders.
                objectRef2.element = new BannerAdLoadAction(activity2, bannerAdsLoader2, adsDetail, adView, intRef, size, stringEventSink, str, str2);
                ObjectRef<Function0<Unit>> objectRef = new ObjectRef<>();
                objectRef.element = new BannerAdLoadCallback(activity2, str2, intRef, size, bannerAdsLoader2, stringEventSink, str, adsDetail);
                adView.setAdListener(new BannerAdListener4(stringEventSink, str, adsDetail, str2, activity2, objectRef, objectRef2));
            }
        } catch (Exception e) {
            // Any exception stops the remaining units from being requested; units already
            // requested keep their listeners. Loading is cleared and EXCEPTION is tracked twice,
            // once with the tracking screen and once with a message built from str, ": " and the
            // exception.
            bannerAdsLoader2.setLoading(false);
            AdsTracker adsTracker = AdsTracker.INSTANCE;
            ActionAdsName actionAdsName = ActionAdsName.BANNER;
            StatusAdsResult statusAdsResult = StatusAdsResult.EXCEPTION;
            adsTracker.track(activity2, actionAdsName, statusAdsResult, str2, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue());
            if (stringEventSink != null) {
                stringEventSink.logDebug(str, AdsName.AD_MOB.getValue(), str2);
            }
            adsTracker.track(activity2, actionAdsName, statusAdsResult, AdsName.AD_MOB.getValue(), TextHelper.appendExceptionMessage(e, TextHelper.newBuilderPair(str, ": ")));
            e.printStackTrace();
        }
    }

    /**
     * stringEventSink is optional and only receives the verbose start log and the null-activity
     * result. stringEventSink2 is called without a null check on the ineligible, exception and
     * exhausted paths, so it must be non-null.
     */
    public static final void fetchAdsSequential(BannerAdsLoader2 bannerAdsLoader2, Activity activity, String str, StringEventSink stringEventSink, List list, String str2, StringEventSink stringEventSink2) {
        bannerAdsLoader2.getClass();
        WeakReference weakReference = new WeakReference(activity);
        Activity activity2 = (Activity) weakReference.get();
        AdsTracker.INSTANCE.track(activity2, ActionAdsName.BANNER, StatusAdsResult.BEFORE_LOAD, str2, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue());
        if (activity2 == null) {
            bannerAdsLoader2.setLoading(false);
            AdsTracker.INSTANCE.track(activity2, ActionAdsName.BANNER, StatusAdsResult.ACTIVITY_DESTROY, str2, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue());
            if (stringEventSink != null) {
                stringEventSink.logDebug(str, AdsName.AD_MOB.getValue(), str2);
                return;
            }
            return;
        }
        boolean z = NetworkUtils.isNetworkAvailable(activity2) && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_PURCHASE", false);
        if (!z) {
            AdsTracker.INSTANCE.track(activity2, ActionAdsName.BANNER, StatusAdsResult.NO_INTERNET_OR_PURCHASED, str2, ActionWithAds.LOAD_ADS, "before_load_ads_name");
            // Unlike the parallel variant, the ineligible result goes to stringEventSink2, and the
            // loading state is left unchanged.
            stringEventSink2.logDebug(str, AdsName.AD_MOB.getValue(), str2);
            return;
        }
        try {
            AdsTracker.INSTANCE.track(activity2, ActionAdsName.BANNER, StatusAdsResult.START_LOAD, str2, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue());
            bannerAdsLoader2.setLoading(true);
            Intrinsics.checkNotNullParameter("BaseBannerAds BannerAdsMob fetAdsParallel: start load ads " + str, "message");
            if (stringEventSink != null) {
                stringEventSink.logVerbose(str2, AdsName.AD_MOB.getValue(), str2);
            }
            // ad units are tried one after another until one loads
            Iterator it = CollectionsKt.sortedWith(list, new AdsDetailComparator<>()).iterator();
            // An empty list reaches loadNextAd's exhausted branch at once, which logs to
            // stringEventSink2 while loading stays true.
            bannerAdsLoader2.loadNextAd(it, activity2, str, str2, stringEventSink2, new AdsLoadListener3(stringEventSink2, str, str2));
        } catch (Exception e) {
            bannerAdsLoader2.setLoading(false);
            AdsTracker adsTracker = AdsTracker.INSTANCE;
            ActionAdsName actionAdsName = ActionAdsName.BANNER;
            StatusAdsResult statusAdsResult = StatusAdsResult.EXCEPTION;
            adsTracker.track(activity2, actionAdsName, statusAdsResult, str2, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue());
            stringEventSink2.logDebug(str, AdsName.AD_MOB.getValue(), str2);
            adsTracker.track(activity2, actionAdsName, statusAdsResult, AdsName.AD_MOB.getValue(), TextHelper.appendExceptionMessage(e, TextHelper.newBuilderPair(str, ": ")));
            e.printStackTrace();
        }
    }

    /**
     * Loads banners without a view to place them in. The only checks are the activity and
     * eligibility guards, after which the work is handed to ConfigAds together with a
     * BannerAdLoader2 that holds this loader, both activity references, the listener and both
     * screen names.
     */
    public void loadAds(Activity context, String screen, StringEventSink adsListener, String trackingScreen) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(adsListener, "adsListener");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        WeakReference weakReference = new WeakReference(context);
        Activity activity = (Activity) weakReference.get();
        // Here BEFORE_LOAD carries the "before_load_ads_name" label, whereas the fetch methods
        // record the AdMob name.
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.BEFORE_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name");
        if (activity == null) {
            setLoading(false);
            AdsTracker adsTracker = AdsTracker.INSTANCE;
            adsTracker.track(activity, ActionAdsName.BANNER, StatusAdsResult.ACTIVITY_DESTROY, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue());
            adsListener.logDebug(screen, AdsName.AD_MOB.getValue(), trackingScreen);
            return;
        }
        if (!(NetworkUtils.isNetworkAvailable(activity) && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_PURCHASE", false))) {
            AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.NO_INTERNET_OR_PURCHASED, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name");
            adsListener.logDebug(screen, AdsName.AD_MOB.getValue(), trackingScreen);
            return;
        }
        // This method returns without touching the loading state; anything that happens after the
        // config arrives is left to BannerAdLoader2.
        ConfigAds.getInstance().getBannerAds(screen, new BannerAdLoader2(activity, trackingScreen, this, context, adsListener, screen));
    }

    /**
     * Follows the same guards as loadAds but also passes viewContain into BannerAdLoader so that a
     * loaded ad has a container.
     */
    public void loadAndShowAds(Activity activity, String screen, ViewGroup viewContain, String trackingScreen, StringEventSink mAdsListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(viewContain, "viewContain");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        Intrinsics.checkNotNullParameter(mAdsListener, "mAdsListener");
        WeakReference weakReference = new WeakReference(activity);
        Activity activity2 = (Activity) weakReference.get();
        AdsTracker.INSTANCE.track(activity2, ActionAdsName.BANNER, StatusAdsResult.BEFORE_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name");
        if (activity2 == null) {
            setLoading(false);
            AdsTracker adsTracker = AdsTracker.INSTANCE;
            adsTracker.track(activity2, ActionAdsName.BANNER, StatusAdsResult.ACTIVITY_DESTROY, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue());
            mAdsListener.logDebug(screen, AdsName.AD_MOB.getValue(), trackingScreen);
            return;
        }
        boolean z = NetworkUtils.isNetworkAvailable(activity2) && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_PURCHASE", false);
        if (!z) {
            AdsTracker.INSTANCE.track(activity2, ActionAdsName.BANNER, StatusAdsResult.NO_INTERNET_OR_PURCHASED, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name");
            mAdsListener.logDebug(screen, AdsName.AD_MOB.getValue(), trackingScreen);
            return;
        }
        ConfigAds.getInstance().getBannerAds(screen, new BannerAdLoader(activity2, trackingScreen, this, activity, viewContain, screen, mAdsListener));
    }

    /**
     * Requests the one backup unit from config with no listener; the outcome shows only through
     * tracking and the loading state.
     */
    public final void loadBackupAds(Activity context, String trackingScreen) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        WeakReference weakReference = new WeakReference(context);
        Activity activity = (Activity) weakReference.get();
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.BEFORE_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "backup_before_load_ads_name");
        if (activity == null) {
            setLoading(false);
            AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.ACTIVITY_DESTROY, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue());
            return;
        }
        if (!(NetworkUtils.isNetworkAvailable(activity) && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_PURCHASE", false))) {
            AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.NO_INTERNET_OR_PURCHASED, trackingScreen, ActionWithAds.LOAD_ADS, "backup_before_load_ads_name");
            return;
        }
        BackUpAdsDto backupAds = ConfigAds.getInstance().getBackupBannerDto();
        // An empty backup id means there is no unit to request, so loading is cleared and
        // ADS_NOT_VALID is tracked.
        if (!backupAds.getIdAds().isEmpty()) {
            AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.START_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "backup_before_load_ads_name");
            setLoading(true);
            AdView adView = new AdView(context);
            adView.setAdSize(getAdSize(context));
            adView.setAdUnitId(backupAds.getIdAds());
            AdRequest build = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
            adView.loadAd(build);
            // Paid events for the backup ad go to BannerPaidEventListener with the raw id, not
            // with an AdsDetail.
            adView.setOnPaidEventListener(new BannerPaidEventListener(activity, backupAds.getIdAds(), adView));
            ObjectRef<Function0<Unit>> objectRef2 = new ObjectRef<>();
            objectRef2.element = new BackupAdLoadAction(activity, this, backupAds, adView);
            ObjectRef<Function0<Unit>> objectRef = new ObjectRef<>();
            objectRef.element = new BannerLoadFailCallback(activity);
            // objectRef holds a BannerLoadFailCallback built from the activity alone, and
            // objectRef2 holds a BackupAdLoadAction built with this loader, the DTO and the view.
            adView.setAdListener(new BannerAdListener3(activity, this, objectRef, objectRef2));
            return;
        }
        setLoading(false);
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.ADS_NOT_VALID, trackingScreen, ActionWithAds.LOAD_ADS, "backup_before_load_ads_name");
    }

    /**
     * Consumes one unit per call. When the iterator is exhausted it only logs to the sink and
     * leaves the loading state alone. NextAdsCallback receives the iterator after it has moved
     * past this unit, so any later call that uses it resumes at the following unit.
     */
    public final void loadNextAd(Iterator<AdsDetail> it, Activity activity, String str, String str2, StringEventSink stringEventSink, AdsLoadListener adsLoadListener) {
        if (!it.hasNext()) {
            stringEventSink.logDebug(str, AdsName.AD_MOB.getValue(), str2);
            return;
        }
        AdsDetail adsDetail = it.next();
        NextAdsCallback nextAdsCallback = new NextAdsCallback(adsLoadListener, this, it, activity, str, str2, stringEventSink);
        AdView adView = new AdView(activity);
        adView.setAdSize(getAdSize(activity));
        adView.setAdUnitId(adsDetail.getIdAds());
        AdRequest build = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
        adView.loadAd(build);
        adView.setOnPaidEventListener(new AdRevenueTracker(activity, adsDetail, adView));
        ObjectRef<Function0<Unit>> objectRef2 = new ObjectRef<>();
        objectRef2.element = new NextBannerLoadAction(activity, this, adsDetail, adView, nextAdsCallback);
        ObjectRef<Function0<Unit>> objectRef = new ObjectRef<>();
        // The same NextAdsCallback instance is shared by both actions, so the iterator position
        // survives whichever one runs.
        objectRef.element = new BannerLoadFailAction(activity, nextAdsCallback);
        adView.setAdListener(new AdMobBannerListener(stringEventSink, str, adsDetail, str2, activity, objectRef, objectRef2));
    }

    /**
     * z decides whether a fresh loadAndShowAds is started when nothing can be shown. The onSuccess
     * and onFailure actions may each be null, in which case they are skipped.
     */
    public void showAds(Activity activity, ViewGroup viewContainer, String screen, boolean z, StringEventSink mAdsListener, CommonAdsAction onSuccess, CommonAdsAction onFailure) {
        Object t;
        Object t2;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(mAdsListener, "mAdsListener");
        // With no container, only onFailure runs; no reload and no backup request is started.
        if (viewContainer == null) {
            Function0<Unit> action = onFailure.getAction();
            if (action == null) {
                return;
            }
            action.invoke();
            return;
        }
        if (this.items.isEmpty()) {
            Function0<Unit> action2 = onFailure.getAction();
            if (action2 != null) {
                action2.invoke();
            }
            // screen is passed as both the screen and the tracking screen, and loadBackupAds runs
            // regardless of z, so both requests can start together.
            if (z) {
                loadAndShowAds(activity, screen, viewContainer, screen, mAdsListener);
            }
            loadBackupAds(activity, "custom_banner_screen");
            return;
        }
        try {
            List<BaseLoadedAdsDto<AdView>> list = this.items;
            // The pool is sorted in place only when it holds two or more entries; any throwable
            // from sorting is reported and the pool is used as it stands.
            if (list.size() > 1) {
                ViewUtils.sortWith(list, new BaseLoadedAdsComparator<>());
            }
        } catch (Throwable th) {
            ViewUtils.reportException(th);
        }
        List<BaseLoadedAdsDto<AdView>> abstractCollection = this.items;
        // first loaded ad that is not attached to a parent yet
        Iterator it = abstractCollection.iterator();
        while (true) {
            if (!it.hasNext()) {
                t = null;
                break;
            }
            t = it.next();
            BaseLoadedAdsDto baseLoadedAdsDto = (BaseLoadedAdsDto) t;
            if (baseLoadedAdsDto.isLoaded() && baseLoadedAdsDto.getLoadedAd() != null) {
                AdView adView = (AdView) baseLoadedAdsDto.getLoadedAd();
                // An ad that already has a parent is displayed somewhere else, so it is skipped
                // rather than moved.
                if ((adView == null ? null : adView.getParent()) == null) {
                    break;
                }
            }
        }
        BaseLoadedAdsDto baseLoadedAdsDto2 = (BaseLoadedAdsDto) t;
        if (baseLoadedAdsDto2 == null) {
            Function0<Unit> action3 = onFailure.getAction();
            if (action3 != null) {
                action3.invoke();
            }
            if (z) {
                loadAndShowAds(activity, screen, viewContainer, screen, mAdsListener);
            }
            loadBackupAds(activity, "custom_banner_screen");
            return;
        }
        Intrinsics.checkNotNullParameter(TextHelper.newBuilderFrom("BaseBannerAds BannerAdsMob showAds,p=").append(baseLoadedAdsDto2.getPriority()).toString(), "message");
        // removeAllViews drops whatever the container showed before the banner is added.
        viewContainer.removeAllViews();
        viewContainer.addView((View) baseLoadedAdsDto2.getLoadedAd());
        Intrinsics.checkNotNullParameter(baseLoadedAdsDto2, "item");
        // The shown entry leaves the pool so it cannot be picked again; the next search runs on
        // the reduced list.
        abstractCollection.remove(baseLoadedAdsDto2);
        Function0<Unit> action4 = onSuccess.getAction();
        if (action4 != null) {
            action4.invoke();
        }
        Iterator it2 = abstractCollection.iterator();
        while (true) {
            if (!it2.hasNext()) {
                t2 = null;
                break;
            }
            t2 = it2.next();
            BaseLoadedAdsDto baseLoadedAdsDto3 = (BaseLoadedAdsDto) t2;
            if (baseLoadedAdsDto3.isLoaded() && baseLoadedAdsDto3.getLoadedAd() != null) {
                AdView adView2 = (AdView) baseLoadedAdsDto3.getLoadedAd();
                if ((adView2 == null ? null : adView2.getParent()) == null) {
                    break;
                }
            }
        }
        BaseLoadedAdsDto baseLoadedAdsDto4 = (BaseLoadedAdsDto) t2;
        if (baseLoadedAdsDto4 != null) {
            // keep the free ads whose priority is not below the next one
            ArrayList arrayList = new ArrayList<>();
            // arrayList is a separate list, so it survives the clear below. Example: if the free
            // ads left read priorities 3, 2, 3, 0 in list order, the next ad has priority 3,
            // arrayList keeps both 3s, the search below finds the 0, and the pool is cleared, the
            // 0 entry goes to addItem and the two 3s are appended; the 2 is dropped.
            for (Object t3 : abstractCollection) {
                BaseLoadedAdsDto baseLoadedAdsDto5 = (BaseLoadedAdsDto) t3;
                if (baseLoadedAdsDto5.isLoaded() && baseLoadedAdsDto5.getLoadedAd() != null && baseLoadedAdsDto5.getPriority() >= baseLoadedAdsDto4.getPriority()) {
                    AdView adView3 = (AdView) baseLoadedAdsDto5.getLoadedAd();
                    if ((adView3 == null ? null : adView3.getParent()) == null) {
                        arrayList.add(t3);
                    }
                }
            }
            List<BaseLoadedAdsDto<AdView>> abstractCollection2 = abstractCollection;
            Iterator it3 = abstractCollection2.iterator();
            Object next;
            while (true) {
                if (!it3.hasNext()) {
                    next = null;
                    break;
                }
                next = it3.next();
                BaseLoadedAdsDto baseLoadedAdsDto6 = (BaseLoadedAdsDto) next;
                // The first free ad with priority 0 or below is kept regardless of the threshold
                // above.
                if (baseLoadedAdsDto6.isLoaded() && baseLoadedAdsDto6.getLoadedAd() != null && baseLoadedAdsDto6.getPriority() <= 0) {
                    AdView adView4 = (AdView) baseLoadedAdsDto6.getLoadedAd();
                    if ((adView4 == null ? null : adView4.getParent()) == null) {
                        break;
                    }
                }
            }
            BaseLoadedAdsDto baseLoadedAdsDto7 = (BaseLoadedAdsDto) next;
            // abstractCollection2 is the items list itself, so clearing it also drops entries that
            // are attached or not yet loaded, because neither survivor list contains them.
            abstractCollection2.clear();
            if (baseLoadedAdsDto7 != null) {
                // When the next ad's priority is 0 or below, the same entry can match both
                // filters, so it is passed to addItem and then appended again by addAll.
                addItem(baseLoadedAdsDto7);
            }
            abstractCollection.addAll(arrayList);
            Intrinsics.checkNotNullParameter("BaseBannerAds BannerAdsMob showAds,store p=" + baseLoadedAdsDto4.getPriority() + ",same=" + arrayList.size() + ", current=" + abstractCollection.size(), "message");
        } else {
            // No further free ad exists, so the whole pool is emptied, including entries still
            // loading.
            abstractCollection.clear();
            Intrinsics.checkNotNullParameter("BaseBannerAds BannerAdsMob showAds,no ads to next show", "message");
        }
        // The refill always uses "custom_banner_screen" as both the screen and the tracking
        // screen, and it reports through an AdsTrackingDelegate that wraps mAdsListener with two
        // null extras.
        String str = "custom_banner_screen";
        Intrinsics.checkNotNullParameter(str, "screen");
        Intrinsics.checkNotNullParameter(str, "trackingScreen");
        Intrinsics.checkNotNullParameter(mAdsListener, "mAdsListener");
        AdsTrackingDelegate adsTrackingDelegate = new AdsTrackingDelegate(mAdsListener, null, null);
        boolean z2 = NetworkUtils.isNetworkAvailable(activity) && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_PURCHASE", false);
        if (!z2) {
            AdsTracker adsTracker = AdsTracker.INSTANCE;
            adsTracker.track(activity, ActionAdsName.BANNER, StatusAdsResult.NO_INTERNET_OR_PURCHASED, str, ActionWithAds.LOAD_ADS, "before_load_ads_name");
            adsTrackingDelegate.logDebug(str, AdsName.AD_MOB.getValue(), str);
        } else if (loading) {
            AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.ADS_LOAD_FAST, str, ActionWithAds.LOAD_ADS, "before_load_ads_name");
        } else {
            // BannerAdsLoader receives this loader, the activity, the screen twice, the delegate
            // and the original listener, and it is passed to getAllBannerAds.
            ConfigAds.getInstance().getAllBannerAds(new BannerAdsLoader(this, activity, str, adsTrackingDelegate, str, mAdsListener));
        }
    }
}
