/*
 * Chooses between an AdMob app-open manager and an AppLovin MAX one and shows a loaded ad. showAd
 * first checks the activity and its own throttle window, then asks canShowAd whether either
 * network has an ad. If neither does, it starts a load on the network named by itemDetails.
 * Otherwise it re-checks the activity, a second throttle based on ConfigAds and availability, then
 * sorts that manager's loaded ads by priority and shows the first. The show paths report progress
 * to AdsTracker, and stops before showing call onStop on the optional callback, except when the
 * AdMob path has no manager.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.text.StringsKt;

public final class AppOpenManager {
    public static final AppOpenManagerCompanion Companion = new AppOpenManagerCompanion(null);
    public static AppOpenManager instance;
    /**
     * Held weakly, so get() returns null once the Context has been collected.
     */
    public final WeakReference<Context> contextRef;
    public AppOpenAdManager adMobManager;
    public AppOpenMaxManager adMaxManager;

    /**
     * Network name that steers canShowAd's filter mode. It starts as the AdMob value and becomes
     * "default_ads" after a showAd call that found no ad.
     */
    public String currentAdsName;
    /**
     * Wall-clock milliseconds of the last showAd call that passed the first throttle. It starts at
     * 0, so the first call passes any delay shorter than the current time.
     */
    public long lastShowTime;
    public AppOpenManager(WeakReference<Context> contextRef) {
        Intrinsics.checkNotNullParameter(contextRef, "mContext");
        this.contextRef = contextRef;

        currentAdsName = AdsName.AD_MOB.getValue();
    }

    /**
     * Returns whether an ad is ready, passing forceReload straight to each manager's
     * isAdAvailable. Without the filter, or when currentAdsName matches neither network (for
     * example "default_ads"), AdMob is asked first and then MAX. With the filter and a matching
     * name, only that network's manager is asked. A missing manager counts as no ad. Example: with
     * the filter on, currentAdsName set to the AdMob value and only MAX loaded, the result is
     * false.
     */
    public final boolean canShowAd(boolean forceReload, boolean filerCurrentAds) {
        if (filerCurrentAds) {
            String nameStr = currentAdsName;
            if (Intrinsics.areEqual(nameStr, AdsName.AD_MOB.getValue())) {
                AppOpenAdManager appOpenAdManager = adMobManager;
                if (appOpenAdManager != null && appOpenAdManager.isAdAvailable(forceReload)) {
                    return true;
                }
            } else if (Intrinsics.areEqual(nameStr, AdsName.AD_MAX.getValue())) {
                AppOpenMaxManager appLovinManager = adMaxManager;
                if (appLovinManager != null && appLovinManager.isAdAvailable(forceReload)) {
                    return true;
                }
            } else {
                AppOpenAdManager appOpenAdManager = adMobManager;
                if (appOpenAdManager != null && appOpenAdManager.isAdAvailable(forceReload)) {
                    return true;
                }

                AppOpenMaxManager appLovinManager = adMaxManager;
                if (appLovinManager != null && appLovinManager.isAdAvailable(forceReload)) {
                    return true;
                }
            }
        } else {
            AppOpenAdManager appOpenAdManager = adMobManager;
            if (appOpenAdManager != null && appOpenAdManager.isAdAvailable(forceReload)) {
                return true;
            }

            AppOpenMaxManager appLovinManager = adMaxManager;
            if (appLovinManager != null && appLovinManager.isAdAvailable(forceReload)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when either manager's isAdsShowing flag is set; a null manager counts as false.
     */
    public final boolean hasReadyAd() {
        return (adMaxManager != null && adMaxManager.isAdsShowing)
                || (adMobManager != null && adMobManager.isAdsShowing);
    }

    /**
     * Tries to show an app-open ad on the activity. delayTimeToNextShow, in milliseconds, is used
     * for both throttles. itemDetails picks the network (MAX only when its ads name equals the MAX
     * value) and the unit id for loading. trackingScreen labels every AdsTracker event, and
     * onAdsShow runs synchronously right before the show call.
     */
    public final void showAd(
            Activity activity,
            long delayTimeToNextShow,
            String trackingScreen,
            OpenAdsItemDetails itemDetails,
            ViewLifecycleCallbacks callback,
            Function0<Unit> onAdsShow
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");

        // A destroyed or finishing activity ends the call before any tracking or state change.
        if (activity.isDestroyed() || activity.isFinishing()) {
            if (callback != null) {
                callback.onStop();
            }
            return;
        }
        long timeDifference = System.currentTimeMillis() - lastShowTime;
        // Example: with a delay of 30000 and the last attempt 10000 ms ago, 10000 < 30000, so the
        // callback is stopped and lastShowTime stays unchanged.
        if (timeDifference < delayTimeToNextShow) {
            if (callback != null) {
                callback.onStop();
            }
            return;
        }
        // Stamped before the availability check, so an attempt that finds no ad still opens a new
        // throttle window.
        lastShowTime = System.currentTimeMillis();

        // Any network counts here, with no forced reload, whatever currentAdsName holds.
        boolean adsAvailable = canShowAd(false, false);

        if (!adsAvailable) {
            if (callback != null) {
                callback.onStop();
            }

            Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
            // With no itemDetails, or with any name other than the MAX value, loading goes to the
            // AdMob manager.
            if (Intrinsics.areEqual(itemDetails != null ? itemDetails.getAdsName() : null, AdsName.AD_MAX.getValue())) {
                AppOpenMaxManager appLovinManager = adMaxManager;
                if (appLovinManager != null) {
                    // itemDetails is non-null here, because its ads name equalled a non-null
                    // value.
                    appLovinManager.loadAdWithConfig(itemDetails.getIdAds(), true, trackingScreen);
                }
            } else {
                AppOpenAdManager appOpenAdManager = adMobManager;
                if (appOpenAdManager != null) {
                    String idAds;
                    if (itemDetails == null || (idAds = itemDetails.getIdAds()) == null) {
                        // A missing id becomes an empty string instead of null.
                        idAds = "";
                    }

                    appOpenAdManager.loadAdWithConfig1VIP(idAds, true, trackingScreen);
                }
            }

            // This name matches neither network, so a later filtered canShowAd call checks both
            // managers.
            currentAdsName = "default_ads";
            return;
        }
        // The MAX show path runs only when the item asks for MAX and the MAX manager has an ad;
        // otherwise control falls through to the AdMob path. Example: if the item asks for MAX but
        // only AdMob has an ad, AdMob's ad is shown.
        if (Intrinsics.areEqual(itemDetails != null ? itemDetails.getAdsName() : null, AdsName.AD_MAX.getValue())) {
            AppOpenMaxManager appLovinManager = adMaxManager;
            if (appLovinManager != null && appLovinManager.isAdAvailable(false)) {
                AppOpenMaxManager appLovinManager2 = adMaxManager;
                if (appLovinManager2 != null) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
                    // The callback is stored on the MAX manager; this path attaches no per-show
                    // callback to the ad itself.
                    appLovinManager2.callback = callback;
                    // Only the tracking label depends on this: unit ids starting with "ca-app-pub"
                    // are reported as AdMob, and all others as Ad Manager.
                    String adsName = StringsKt.startsWith(appLovinManager2.adUnitId, "ca-app-pub", false) ? AdsName.AD_MOB.getValue() : AdsName.AD_MANAGER.getValue();
                    ActionAdsName actionAdsName = ActionAdsName.OPEN;
                    ActionWithAds actionWithAds = ActionWithAds.SHOW_ADS;

                    AdsTracker.INSTANCE.track(activity, actionAdsName, StatusAdsResult.BEFORE_SHOW, trackingScreen, actionWithAds, adsName);

                    // Checked again just before the show.
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        // These checks on string literals never throw; the literal only names the
                        // outcome.
                        Intrinsics.checkNotNullParameter("AppOpenMax activity destroy", "message");
                        AdsTracker.INSTANCE.track(activity, actionAdsName, StatusAdsResult.ACTIVITY_DESTROY, trackingScreen, actionWithAds, adsName);
                        if (callback != null) {
                            callback.onStop();
                        }
                    } else {
                        long minInterval = delayTimeToNextShow;
                        // This second throttle measures from ConfigAds' lastShowFullAdsTime, which
                        // showAd never writes, rather than from lastShowTime. Example: a delay of
                        // 30000 with 20000 ms since that time gives ADS_SHOW_FAST.
                        long elapsed = System.currentTimeMillis() - ConfigAds.getInstance().lastShowFullAdsTime;
                        if (elapsed < minInterval) {
                            Intrinsics.checkNotNullParameter("AppOpenMax show ads so fast", "message");
                            AdsTracker.INSTANCE.track(activity, actionAdsName, StatusAdsResult.ADS_SHOW_FAST, trackingScreen, actionWithAds, adsName);
                            if (callback != null) {
                                callback.onStop();
                            }
                        } else {
                            if (!appLovinManager2.isAdAvailable(false)) {
                                Intrinsics.checkNotNullParameter("AppOpenMax ads not Available", "message");
                                AdsTracker.INSTANCE.track(activity, actionAdsName, StatusAdsResult.ADS_NOT_EXIST, trackingScreen, actionWithAds, adsName);
                                if (callback != null) {
                                    callback.onStop();
                                }
                            } else {
                                List loadedAds = appLovinManager2.loadedAds;
                                int size = loadedAds.size();
                                // Sorting is skipped for zero or one item. Otherwise the item that
                                // PriorityComparator puts first is the one shown.
                                if (size > 1) {
                                    Numbers.sortList(loadedAds, new PriorityComparator<>());
                                }
                                // first() throws on an empty list, so this relies on
                                // isAdAvailable(false) being true only while loaded items exist.
                                OpenAdsLoadedItem openAdsLoadedItem = (OpenAdsLoadedItem) CollectionsKt.first(appLovinManager2.loadedAds);
                                MaxAppOpenAd ad = openAdsLoadedItem != null ? (MaxAppOpenAd) openAdsLoadedItem.getLoadedAd() : null;
                                if (ad == null) {
                                    Intrinsics.checkNotNullParameter("AppOpenMax ads not Available", "message");
                                    AdsTracker.INSTANCE.track(activity, actionAdsName, StatusAdsResult.ADS_NOT_EXIST, trackingScreen, actionWithAds, adsName);
                                    if (callback != null) {
                                        callback.onStop();
                                    }
                                } else {
                                    // onAdsShow runs before START_SHOW is tracked and before
                                    // showAd().
                                    if (onAdsShow != null) {
                                        onAdsShow.invoke();
                                    }
                                    AdsTracker.INSTANCE.track(activity, actionAdsName, StatusAdsResult.START_SHOW, trackingScreen, actionWithAds, adsName, openAdsLoadedItem.getAdsId());
                                    Intrinsics.checkNotNullParameter("AppOpenMax Will show priority=" + openAdsLoadedItem.getPriority(), "message");
                                    try {
                                        // Removing the item keeps it out of later shows. If
                                        // removal throws, the error is logged and the ad is still
                                        // shown.
                                        appLovinManager2.loadedAds.remove(openAdsLoadedItem);
                                    } catch (Throwable th) {
                                        Numbers.logError(th);
                                    }
                                    ad.showAd();
                                }
                            }
                        }
                    }
                }
                // Reached only through the MAX path; every other case continues to the AdMob path
                // below.
                return;
            }
        }

        AppOpenAdManager adOpenMobManger = adMobManager;
        // Without an AdMob manager, the call ends here with no tracking and no onStop.
        if (adOpenMobManger != null) {

            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");

            // One mutable flag is shared by the show callback and the timeout runnable, so a
            // change made by one is seen by the other.
            BooleanRef isAdShowing = new BooleanRef();
            String adsName = StringsKt.startsWith(adOpenMobManger.adUnitId, "ca-app-pub", false) ? AdsName.AD_MOB.getValue() : AdsName.AD_MANAGER.getValue();
            AdsTracker instance = AdsTracker.INSTANCE;
            ActionAdsName actionAdsName1 = ActionAdsName.OPEN;
            ActionWithAds actionWithAds1 = ActionWithAds.SHOW_ADS;
            instance.track(activity, actionAdsName1, StatusAdsResult.BEFORE_SHOW, trackingScreen, actionWithAds1, adsName);

            if (activity.isDestroyed() || activity.isFinishing()) {
                Intrinsics.checkNotNullParameter("AppOpenManager activity destroy", "message");
                instance.track(activity, actionAdsName1, StatusAdsResult.ACTIVITY_DESTROY, trackingScreen, actionWithAds1, adsName);
                if (callback != null) {
                    callback.onStop();
                }
            } else {
                long minInterval = delayTimeToNextShow;
                long elapsed = System.currentTimeMillis() - ConfigAds.getInstance().lastShowFullAdsTime;
                if (elapsed < minInterval) {
                    Intrinsics.checkNotNullParameter("AppOpenManager show ads so fast", "message");
                    instance.track(activity, actionAdsName1, StatusAdsResult.ADS_SHOW_FAST, trackingScreen, actionWithAds1, adsName);
                    if (callback != null) {
                        callback.onStop();
                    }
                } else {
                    boolean isAvailable = adOpenMobManger.isAdAvailable(false);
                    if (!isAvailable) {
                        Intrinsics.checkNotNullParameter("AppOpenManager ads not Available", "message");
                        instance.track(activity, actionAdsName1, StatusAdsResult.ADS_NOT_EXIST, trackingScreen, actionWithAds1, adsName);
                        if (callback != null) {
                            callback.onStop();
                        }
                    } else {
                        List loadedAds = adOpenMobManger.loadedAds;
                        int size = loadedAds.size();
                        if (size > 1) {
                            // Same ordering rule as the MAX path, using OpenAdsPriorityComparator.
                            Numbers.sortList(loadedAds, new OpenAdsPriorityComparator<>());
                        }

                        OpenAdsLoadedItem ads = CollectionsKt.first(adOpenMobManger.loadedAds);

                        AppOpenAd ad = ads != null ? (AppOpenAd) ads.getLoadedAd() : null;
                        if (ad == null) {
                            Intrinsics.checkNotNullParameter("AppOpenManager ads not Available", "message");
                            instance.track(activity, actionAdsName1, StatusAdsResult.ADS_NOT_EXIST, trackingScreen, actionWithAds1, adsName);
                            if (callback != null) {
                                callback.onStop();
                            }
                        } else {
                            if (onAdsShow != null) {
                                onAdsShow.invoke();
                            }
                            instance.track(activity, actionAdsName1, StatusAdsResult.START_SHOW, trackingScreen, actionWithAds1, adsName, ads.getAdsId());
                            Intrinsics.checkNotNullParameter("AppOpenManager Will show priority=" + ads.getPriority(), "message");

                            // The callback is attached before show() so it receives the events of
                            // this show. It also gets the manager and the item, which, unlike on
                            // the MAX path, is not removed from loadedAds here.
                            AppOpenAdShowCallback fullScreenCallback = new AppOpenAdShowCallback(isAdShowing, activity, trackingScreen, adsName, ads, adOpenMobManger, callback);
                            AppOpenAd ad2 = ads != null ? (AppOpenAd) ads.getLoadedAd() : null;
                            if (ad2 != null) {
                                ad2.setFullScreenContentCallback(fullScreenCallback);
                            }

                            AppOpenAd ad3 = ads != null ? (AppOpenAd) ads.getLoadedAd() : null;
                            if (ad3 != null) {
                                ad3.show(activity);
                            }
                            // Posted to the main thread 5000 ms after show() is called, whatever
                            // the show's outcome, with the same flag, item and callback.
                            new Handler(Looper.getMainLooper()).postDelayed(new AppOpenTimeoutRunnable(isAdShowing, trackingScreen, adsName, ads, callback), 5000L);
                        }
                    }
                }
            }
        }
    }
}
