/*
 * Loads and shows full-screen interstitial ads from five networks (AppLovin MAX, Audience Network,
 * ironSource, AdMob and Ad Manager). It reports each step to AdsTracker and each outcome to an
 * AdsListener. Every loader tracks BEFORE_LOAD, returns early without any listener callback while
 * an ad is showing, and reports a cached ad through onAdAvailable. Otherwise it starts a network
 * load with its own listener object. Loaded ads sit in per-network fields, and each show method
 * sets isAdsShowing, starts the ad and then clears that field. The isAdsShowing flag and the
 * handler-driven 60 s timeout are the state that the load and show paths share.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import java.lang.ref.WeakReference;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Pair;

public final class InterstitialAdManager {
    public static InterstitialAdManager primaryInstance;
    public static InterstitialAdManager secondaryInstance;
    public static final ConstructorMarker companion = new ConstructorMarker(null);
    public int loadAttempts;
    public long lastLoadTime;
    /**
     * Cached MAX ad. loadMaxInterstitial creates it and reuses it on later loads while it is
     * non-null, and showMaxAd clears it.
     */
    public MaxInterstitialAd maxAd;
    /**
     * Cached Audience Network ad. Any non-null value short-circuits loadFullFan, whether or not
     * the ad has finished loading.
     */
    public InterstitialAd fanAd;
    /**
     * Cached Ad Manager ad. Its presence alone counts as available in loadFullAdsManager, and
     * showAdManagerAd clears it.
     */
    public AdManagerInterstitialAd adManagerAd;
    /**
     * Cached AdMob ad. Its presence alone counts as ready in loadFullAdmob and isAdReady, and
     * showAdMobAd clears it.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobAd;
    /**
     * Cleared whenever a load finds a usable cached ad, and also on the destroyed-activity branch
     * of the MAX and AdMob loaders.
     */
    public boolean isPendingShow;
    public int showCount;
    /**
     * While this is true, every load method returns after tracking only, so no listener callback
     * fires; it is changed through setAdsShowing.
     */
    public boolean isAdsShowing;
    /**
     * Receives onLoadStart, onAdAvailable and onLoadFailed; onActivityDestroyed is used only by
     * the ironSource loader.
     */
    public AdsListener adsListener;
    /**
     * Screen and tracking labels of the latest MAX or ironSource show. It stays unknown/unknown
     * until one of those show methods runs.
     */
    public Pair<String, String> currentScreenPair;
    /**
     * getHandler resolves the handler through this Lazy on each call, and callers still null-check
     * the result.
     */
    public final Lazy handlerLazy;
    /**
     * Posted 60 s after a show starts and removed when the show ends, so it runs only if no
     * setAdsShowing(false) arrives within that window.
     */
    public Runnable timeoutRunnable;

    /**
     * Requires a non-null listener. The timeout task is created once here; setAdsShowing reposts
     * this same object, which is what lets removeCallbacks find it.
     */
    public InterstitialAdManager(AdsListener adsListener) {
        Intrinsics.checkNotNullParameter(adsListener, "iListener");
        this.adsListener = adsListener;
        this.currentScreenPair = new Pair<>("unknown", "unknown");
        this.handlerLazy = Numbers.createLazy(MainHandlerProvider2.INSTANCE);
        this.timeoutRunnable = new DeferredUnloadTask(this);
    }

    public final AdManagerInterstitialAd getAdManagerAd() {
        return this.adManagerAd;
    }

    public final Handler getHandler() {
        return (Handler) this.handlerLazy.getValue();
    }

    public final MaxInterstitialAd getMaxAd() {
        return this.maxAd;
    }

    public final com.google.android.gms.ads.interstitial.InterstitialAd getAdmobAd() {
        return this.admobAd;
    }

    public final InterstitialAd getFanAd() {
        return this.fanAd;
    }

    /**
     * Both branches remove the pending timeout before doing anything else, so repeated true calls
     * restart the window instead of stacking tasks. For example, true at t=0 s and again at t=30 s
     * leaves a single run at t=90 s.
     */
    public final void setAdsShowing(boolean z) {
        Intrinsics.checkNotNullParameter("InterstitialAds FullAds: set isAdsShowing=" + z, "message");
        if (z) {
            // Restart the 60 s timeout while an ad is showing
            Handler handler = getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.timeoutRunnable);
            }
            Handler handler2 = getHandler();
            if (handler2 != null) {
                handler2.postDelayed(this.timeoutRunnable, 60000L);
            }
        } else {
            // Cancelling on false keeps a finished show from triggering the timeout later.
            Handler handler = getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.timeoutRunnable);
            }
        }
        this.isAdsShowing = z;
    }

    /**
     * Checks for a usable MAX ad or starts a new load. Apart from the isAdsShowing early return,
     * every branch calls the listener at least once.
     */
    public final void loadMaxInterstitial(final Activity activity, final String screen, final String adUnitId, final String trackingScreen) {
        Activity weakActivity = (Activity) TextHelper.getWeakActivity(activity);
        AdsTracker tracker = AdsTracker.INSTANCE;
        ActionAdsName actionAdsName = ActionAdsName.FULL;
        StatusAdsResult statusAdsResult = StatusAdsResult.BEFORE_LOAD;
        ActionWithAds actionWithAds = ActionWithAds.LOAD_ADS;
        AdsName adsName = AdsName.AD_MAX;
        tracker.track(
                activity,
                actionAdsName,
                statusAdsResult,
                trackingScreen,
                actionWithAds,
                adsName.getValue());
        // With no activity there is nothing to bind the ad to, so the load is reported as failed
        // rather than as a destroyed activity, unlike the ironSource loader.
        if (weakActivity == null) {
            this.isPendingShow = false;
            tracker.track(
                    activity,
                    actionAdsName,
                    StatusAdsResult.ACTIVITY_DESTROY,
                    trackingScreen,
                    actionWithAds,
                    adsName.getValue());
            this.adsListener.onLoadFailed(screen, adsName.getValue(), trackingScreen);
            return;
        }
        try {
            // A load requested during a show is dropped as far as the listener is concerned; only
            // the tracker records it.
            if (this.isAdsShowing) {
                tracker.track(
                        activity,
                        actionAdsName,
                        StatusAdsResult.EXIST,
                        adsName.getValue(),
                        screen);
                tracker.track(
                        activity,
                        actionAdsName,
                        StatusAdsResult.ADS_SHOWING,
                        trackingScreen,
                        actionWithAds,
                        adsName.getValue());
                Intrinsics.checkNotNullParameter(
                        "InterstitialAds loadMAXIntertial: is exist ads,isAdsShowing=" + this.isAdsShowing,
                        "message");
                return;
            }
            MaxInterstitialAd currentMaxAd = this.maxAd;
            // No cached ad, so one is built for the resolved activity. The revenue and load
            // listeners are attached before loadAd so that they receive this load's events.
            if (currentMaxAd == null) {
                tracker.track(
                        activity,
                        actionAdsName,
                        StatusAdsResult.START_LOAD,
                        trackingScreen,
                        actionWithAds,
                        adsName.getValue());
                MaxInterstitialAd maxInterstitialAd =
                        new MaxInterstitialAd(adUnitId, weakActivity);
                this.maxAd = maxInterstitialAd;
                maxInterstitialAd.setRevenueListener(new MaxRevenueListener(activity, adUnitId));
                MaxInterstitialAd maxInterstitialAd2 = this.maxAd;
                if (maxInterstitialAd2 != null) {
                    maxInterstitialAd2.setListener(
                            new MaxInterstitialListener(
                                    activity,
                                    screen,
                                    this,
                                    trackingScreen));
                }
                Intrinsics.checkNotNullParameter("InterstitialAds loadMAXIntertial: start load full ads", "message");
                this.adsListener.onLoadStart(screen, adsName.getValue(), trackingScreen);
                MaxInterstitialAd maxInterstitialAd3 = this.maxAd;
                if (maxInterstitialAd3 != null) {
                    maxInterstitialAd3.loadAd();
                }
            } else {
                // An existing MAX ad that is not ready is left in place and reported as a failed
                // load, so a later call finds the same object again.
                if (currentMaxAd.isReady()) {
                    this.isPendingShow = false;
                    this.adsListener.onAdAvailable(screen, adsName.getValue(), trackingScreen);
                    tracker.track(
                            activity,
                            actionAdsName,
                            StatusAdsResult.EXIST,
                            trackingScreen,
                            ActionWithAds.SHOW_ADS,
                            adsName.getValue());
                } else {
                    tracker.track(
                            activity,
                            actionAdsName,
                            StatusAdsResult.ADS_NOT_VALID,
                            trackingScreen,
                            actionWithAds,
                            adsName.getValue());
                    this.adsListener.onLoadFailed(screen, adsName.getValue(), trackingScreen);
                }
            }
        } catch (Exception e) {
            // Any exception, including one thrown after onLoadStart, is reported as a failed load
            // and tracked twice: once with the tracking screen and once with the screen name
            // followed by the exception message.
            e.printStackTrace();
            AdsTracker exceptionTracker = AdsTracker.INSTANCE;
            ActionAdsName actionAdsName2 = ActionAdsName.FULL;
            StatusAdsResult statusAdsResult2 = StatusAdsResult.EXCEPTION;
            ActionWithAds actionWithAds2 = ActionWithAds.LOAD_ADS;
            AdsName adsName2 = AdsName.AD_MAX;
            exceptionTracker.track(
                    activity,
                    actionAdsName2,
                    statusAdsResult2,
                    trackingScreen,
                    actionWithAds2,
                    adsName2.getValue());
            this.adsListener.onLoadFailed(screen, adsName2.getValue(), trackingScreen);
            exceptionTracker.track(
                    activity,
                    actionAdsName2,
                    statusAdsResult2,
                    adsName2.getValue(),
                    TextHelper.appendExceptionMessage(
                            e, TextHelper.newBuilderPair(screen, ": ")));
        }
    }

    /**
     * Follows the same flow as the MAX loader with the Audience Network SDK. The ad is created for
     * each fresh load, and its listener is attached through the load config.
     */
    public final void loadFullFan(final Activity activity, final String screen, final String fanId, final String trackingScreen) {

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        final Activity weakActivity = (Activity) new WeakReference(activity).get();
        AdsTracker tracker = AdsTracker.INSTANCE;
        ActionAdsName actionAdsName = ActionAdsName.FULL;
        StatusAdsResult statusAdsResult = StatusAdsResult.BEFORE_LOAD;
        ActionWithAds actionWithAds = ActionWithAds.LOAD_ADS;
        AdsName adsName = AdsName.AD_FAN;
        tracker.track(
                activity,
                actionAdsName,
                statusAdsResult,
                trackingScreen,
                actionWithAds,
                adsName.getValue());
        // A missing activity reports onLoadFailed and, unlike the MAX and AdMob loaders, leaves
        // isPendingShow unchanged.
        if (weakActivity == null) {
            tracker.track(
                    activity,
                    actionAdsName,
                    StatusAdsResult.ACTIVITY_DESTROY,
                    trackingScreen,
                    actionWithAds,
                    adsName.getValue());
            this.adsListener.onLoadFailed(screen, adsName.getValue(), trackingScreen);
            return;
        }
        try {
            if (this.isAdsShowing) {
                tracker.track(activity, actionAdsName, StatusAdsResult.EXIST, adsName.getValue(), screen);
                tracker.track(
                        activity,
                        actionAdsName,
                        StatusAdsResult.ADS_SHOWING,
                        trackingScreen,
                        actionWithAds,
                        adsName.getValue());
                Intrinsics.checkNotNullParameter("InterstitialAds loadFullFan: is exist ads,isAdsShowing=" + this.isAdsShowing, "message");
                return;
            }
            InterstitialAd currentFanAd = this.fanAd;
            // A cached ad that has not finished loading is tracked as ADS_NOT_VALID and the method
            // returns without calling the listener, whereas the MAX loader reports a failure in
            // this case.
            if (currentFanAd != null) {
                if (currentFanAd.isAdLoaded()) {
                    this.isPendingShow = false;
                    tracker.track(activity, actionAdsName, StatusAdsResult.EXIST, trackingScreen, actionWithAds, adsName.getValue());
                    this.adsListener.onAdAvailable(screen, adsName.getValue(), trackingScreen);
                    return;
                }
                tracker.track(activity, actionAdsName, StatusAdsResult.ADS_NOT_VALID, trackingScreen, actionWithAds, adsName.getValue());
                return;
            }
            tracker.track(activity, actionAdsName, StatusAdsResult.START_LOAD, trackingScreen, actionWithAds, adsName.getValue());
            Intrinsics.checkNotNullParameter("InterstitialAds loadFullFAN: start load full ads " + screen, "message");
            this.adsListener.onLoadStart(screen, adsName.getValue(), trackingScreen);
            InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = null;
            // The placement id is trimmed, and a null id is passed on as null. The ad is stored
            // before loading so that a repeat call finds it and does not start a second load.
            InterstitialAd fAN_audience_Interstitial_ad = new InterstitialAd(weakActivity, fanId != null ? StringsKt.trim(fanId).toString() : null);
            this.fanAd = fAN_audience_Interstitial_ad;
            InterstitialAd.InterstitialAdLoadConfigBuilder loadConfigBuilder = fAN_audience_Interstitial_ad.buildLoadAdConfig();
            // A null at either step of the builder chain leaves the config null, and loadAd is
            // then called with that null config.
            if (loadConfigBuilder != null) {
                InterstitialAd.InterstitialAdLoadConfigBuilder builderWithListener = loadConfigBuilder.withAdListener(new FanInterstitialListener(this, weakActivity, screen, activity, trackingScreen));
                if (builderWithListener != null) {
                    interstitialLoadAdConfig = builderWithListener.build();
                }
            }
            fAN_audience_Interstitial_ad.loadAd(interstitialLoadAdConfig);
        } catch (Exception e) {
            // The exception path reports onLoadFailed first and then tracks the exception twice,
            // in the same way as the MAX loader.
            AdsName adsName2 = AdsName.AD_FAN;
            this.adsListener.onLoadFailed(screen, adsName2.getValue(), trackingScreen);
            AdsTracker exceptionTracker = AdsTracker.INSTANCE;
            exceptionTracker.track(
                    activity,
                    ActionAdsName.FULL,
                    StatusAdsResult.EXCEPTION,
                    trackingScreen,
                    ActionWithAds.LOAD_ADS,
                    adsName2.getValue());
            e.printStackTrace();
            exceptionTracker.track(
                    activity,
                    ActionAdsName.FULL,
                    StatusAdsResult.EXCEPTION,
                    adsName2.getValue(),
                    TextHelper.appendExceptionMessage(
                            e,
                            TextHelper.newBuilderPair(screen, ": ")));
        }
    }

    /**
     * Readiness comes from the ironSource SDK's own state rather than from a field, so any ready
     * interstitial counts, whichever screen loaded it.
     */
    public final void loadFullIron(final Activity activity, final String screen, final String appKey, final String trackingScreen) {
        Activity weakActivity = (Activity) TextHelper.getWeakActivity(activity);
        AdsTracker tracker = AdsTracker.INSTANCE;
        ActionAdsName actionAdsName = ActionAdsName.FULL;
        StatusAdsResult statusAdsResult = StatusAdsResult.BEFORE_LOAD;
        ActionWithAds actionWithAds = ActionWithAds.LOAD_ADS;
        AdsName adsName = AdsName.AD_IRON;
        tracker.track(
                activity,
                actionAdsName,
                statusAdsResult,
                trackingScreen,
                actionWithAds,
                adsName.getValue());
        // This loader alone reports a missing activity through onActivityDestroyed instead of
        // onLoadFailed, and it does not touch isPendingShow.
        if (weakActivity == null) {
            tracker.track(
                    activity,
                    actionAdsName,
                    StatusAdsResult.ACTIVITY_DESTROY,
                    trackingScreen,
                    actionWithAds,
                    adsName.getValue());
            this.adsListener.onActivityDestroyed(screen, adsName.getValue(), trackingScreen);
            return;
        }
        try {
            if (this.isAdsShowing) {
                tracker.track(
                        activity, actionAdsName, StatusAdsResult.ADS_SHOWING, adsName.getValue(), screen);
                tracker.track(
                        activity,
                        actionAdsName,
                        StatusAdsResult.ADS_SHOWING,
                        trackingScreen,
                        actionWithAds,
                        adsName.getValue());
                Intrinsics.checkNotNullParameter(
                        "InterstitialAds LoadFullIron: is exist ads,isAdsShowing=" + this.isAdsShowing,
                        "message");
                return;
            }
            if (IronSource.isInterstitialReady()) {
                this.isPendingShow = false;
                tracker.track(
                        activity,
                        actionAdsName,
                        StatusAdsResult.EXIST,
                        trackingScreen,
                        actionWithAds,
                        adsName.getValue());
                this.adsListener.onAdAvailable(screen, adsName.getValue(), trackingScreen);
            } else {
                tracker.track(
                        activity,
                        actionAdsName,
                        StatusAdsResult.START_LOAD,
                        trackingScreen,
                        actionWithAds,
                        adsName.getValue());
                Intrinsics.checkNotNullParameter("InterstitialAds LoadFullIron: start load full ads " + screen, "message");
                this.adsListener.onLoadStart(screen, adsName.getValue(), trackingScreen);
                // When no ad is ready, init runs on every such load with the trimmed app key (a
                // null key stays null). The listener is then registered before loadInterstitial so
                // that this load's events reach it.
                IronSource.init(weakActivity, appKey != null ? StringsKt.trim(appKey).toString() : null, IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.setInterstitialListener(
                        new InterstitialAdListener2(this, weakActivity, screen, activity, trackingScreen));
                IronSource.loadInterstitial();
            }
        } catch (Exception e) {
            AdsTracker exceptionTracker = AdsTracker.INSTANCE;
            ActionAdsName actionAdsName2 = ActionAdsName.FULL;
            StatusAdsResult statusAdsResult2 = StatusAdsResult.EXCEPTION;
            ActionWithAds actionWithAds2 = ActionWithAds.LOAD_ADS;
            AdsName adsName2 = AdsName.AD_IRON;
            exceptionTracker.track(
                    activity,
                    actionAdsName2,
                    statusAdsResult2,
                    trackingScreen,
                    actionWithAds2,
                    adsName2.getValue());
            this.adsListener.onLoadFailed(screen, adsName2.getValue(), trackingScreen);
            e.printStackTrace();
            // The second exception record uses the resolved activity, which is non-null here
            // because the null case has already returned.
            exceptionTracker.track(
                    weakActivity,
                    actionAdsName2,
                    statusAdsResult2,
                    adsName2.getValue(),
                    TextHelper.appendExceptionMessage(
                            e, TextHelper.newBuilderPair(screen, ": ")));
        }
    }

    public final void loadFullAdmob(final Activity activity, final String screen, final String fullId, final String trackingScreen) {

        final Activity weakActivity = (Activity) TextHelper.getWeakActivity(activity);
        AdsTracker tracker = AdsTracker.INSTANCE;
        ActionAdsName actionAdsName = ActionAdsName.FULL;
        StatusAdsResult statusAdsResult = StatusAdsResult.BEFORE_LOAD;
        ActionWithAds actionWithAds = ActionWithAds.LOAD_ADS;
        AdsName adsName = AdsName.AD_MOB;
        tracker.track(
                activity,
                actionAdsName,
                statusAdsResult,
                trackingScreen,
                actionWithAds,
                adsName.getValue());
        if (weakActivity == null) {
            this.isPendingShow = false;
            tracker.track(
                    activity,
                    actionAdsName,
                    StatusAdsResult.ACTIVITY_DESTROY,
                    trackingScreen,
                    actionWithAds,
                    adsName.getValue());
            this.adsListener.onLoadFailed(screen, adsName.getValue(), trackingScreen);
            return;
        }
        try {
            if (this.isAdsShowing) {
                tracker.track(activity, actionAdsName, StatusAdsResult.EXIST, adsName.getValue(), screen);
                tracker.track(
                        activity,
                        actionAdsName,
                        StatusAdsResult.ADS_SHOWING,
                        trackingScreen,
                        actionWithAds,
                        adsName.getValue());
                Intrinsics.checkNotNullParameter("InterstitialAds loadFullAdmob: is exist ads,isAdsShowing=" + this.isAdsShowing, "message");
                return;
            }
            // The field's presence is the only availability test; this method checks neither
            // expiry nor readiness.
            if (this.admobAd != null) {
                this.isPendingShow = false;
                tracker.track(activity, actionAdsName, StatusAdsResult.EXIST, trackingScreen, actionWithAds, adsName.getValue());
                this.adsListener.onAdAvailable(screen, adsName.getValue(), trackingScreen);
                return;
            }
            tracker.track(activity, actionAdsName, StatusAdsResult.START_LOAD, trackingScreen, actionWithAds, adsName.getValue());
            Intrinsics.checkNotNullParameter("InterstitialAds LoadFullAdmob: start load full ads " + screen, "message");
            this.adsListener.onLoadStart(screen, adsName.getValue(), trackingScreen);
            // fullId is trimmed without a null check, so a null id throws here and ends in the
            // catch block as a failed load.
            String adUnitId = StringsKt.trim(fullId).toString();
            AdRequest adRequestBuild = new AdRequest.Builder().build();

            // The load is asynchronous and its result goes to InterstitialLoadCallback2; this
            // method never assigns admobAd itself.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(weakActivity, adUnitId, adRequestBuild, new InterstitialLoadCallback2(this, screen, weakActivity, activity, trackingScreen));
        } catch (Exception e) {
            AdsTracker exceptionTracker = AdsTracker.INSTANCE;
            ActionAdsName actionAdsName2 = ActionAdsName.FULL;
            StatusAdsResult statusAdsResult2 = StatusAdsResult.EXCEPTION;
            ActionWithAds actionWithAds2 = ActionWithAds.LOAD_ADS;
            AdsName adsName2 = AdsName.AD_MOB;
            exceptionTracker.track(activity, actionAdsName2, statusAdsResult2, trackingScreen, actionWithAds2, adsName2.getValue());
            this.adsListener.onLoadFailed(screen, adsName2.getValue(), trackingScreen);
            exceptionTracker.track(weakActivity, actionAdsName2, statusAdsResult2, adsName2.getValue(), TextHelper.appendExceptionMessage(e, TextHelper.newBuilderPair(screen, ": ")));
            e.printStackTrace();
        }
    }

    /**
     * Takes a Context instead of an Activity, so there is no destroyed-activity branch. The whole
     * flow, including the BEFORE_LOAD tracking, runs inside the try block.
     */
    public final void loadFullAdsManager(final Context context, final String screen, final String adManagerId, final String trackingScreen) {
        AdsTracker tracker;

        try {
            tracker = AdsTracker.INSTANCE;
            ActionAdsName actionAdsName = ActionAdsName.FULL;
            StatusAdsResult statusAdsResult = StatusAdsResult.BEFORE_LOAD;
            ActionWithAds actionWithAds = ActionWithAds.LOAD_ADS;
            AdsName adsName = AdsName.AD_MANAGER;
            tracker.track(context, actionAdsName, statusAdsResult, trackingScreen, actionWithAds, adsName.getValue());
            if (this.isAdsShowing) {
                tracker.track(context, actionAdsName, StatusAdsResult.ADS_SHOWING, adsName.getValue(), screen);
                tracker.track(context, actionAdsName, StatusAdsResult.ADS_SHOWING, trackingScreen, actionWithAds, adsName.getValue());
                Intrinsics.checkNotNullParameter("InterstitialAds loadFullAdmob: is exist ads,isAdsShowing=" + this.isAdsShowing, "message");
                return;
            }
            // As with AdMob, a non-null cached ad counts as available without further checks; here
            // onAdAvailable fires before the EXIST tracking.
            if (this.adManagerAd != null) {
                this.isPendingShow = false;
                this.adsListener.onAdAvailable(screen, adsName.getValue(), trackingScreen);
                tracker.track(context, actionAdsName, StatusAdsResult.EXIST, trackingScreen, actionWithAds, adsName.getValue());
                return;
            }
            tracker.track(context, actionAdsName, StatusAdsResult.START_LOAD, trackingScreen, actionWithAds, adsName.getValue());
            AdManagerAdRequest adManagerAdRequestBuild = new AdManagerAdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adManagerAdRequestBuild, "Builder().build()");
            Intrinsics.checkNotNullParameter("InterstitialAds loadFullAdsManager: start load full ads " + screen, "message");
            this.adsListener.onLoadStart(screen, adsName.getValue(), trackingScreen);
            String trimmedAdManagerId;
            // A null id is replaced with an empty string rather than throwing, unlike the AdMob
            // loader. The result arrives at InterstitialLoadCallback3.
            AdManagerInterstitialAd.load(context, (adManagerId == null || (trimmedAdManagerId = StringsKt.trim(adManagerId).toString()) == null) ? "" : trimmedAdManagerId, adManagerAdRequestBuild, new InterstitialLoadCallback3(this, context, screen, trackingScreen));
        } catch (Exception exception) {
            exception.printStackTrace();
            AdsTracker instance = AdsTracker.INSTANCE;
            AdsName adsName2 = AdsName.AD_MANAGER;
            instance.track(context, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, trackingScreen, ActionWithAds.LOAD_ADS, adsName2.getValue());
            this.adsListener.onLoadFailed(screen, adsName2.getValue(), trackingScreen);
            instance.track(context, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, adsName2.getValue(), TextHelper.appendExceptionMessage(exception, TextHelper.newBuilderPair(screen, ": ")));
        }
    }

    /**
     * Returns without changing any state when the activity is gone. Otherwise it marks a show as
     * in progress even when no ad is cached.
     */
    public final void showAdManagerAd(final Activity activity, final String screen, final String trackingScreen) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        Activity activity2 = (Activity) new WeakReference(activity).get();
        if (activity2 == null) {
            return;
        }
        setAdsShowing(true);
        AdManagerInterstitialAd adManagerInterstitialAd2 = this.adManagerAd;
        if (adManagerInterstitialAd2 != null) {
            // The content callback is attached before show so that it receives this show's events.
            adManagerInterstitialAd2.setFullScreenContentCallback(new InterstitialAdCallback(this, screen, trackingScreen, activity2));
        }
        AdManagerInterstitialAd adManagerInterstitialAd3 = this.adManagerAd;
        if (adManagerInterstitialAd3 != null) {
            adManagerInterstitialAd3.show(activity2);
        }
        // Cleared unconditionally, so each ad object is shown at most once and the next load
        // starts fresh. If none was cached, isAdsShowing stays true until it is reset elsewhere or
        // the timeout runs.
        this.adManagerAd = null;
    }

    /**
     * Uses the same sequence as showAdManagerAd. The callback receives both the resolved activity
     * and the caller's activity, and show runs on the caller's activity.
     */
    public final void showAdMobAd(final Activity activity, final String screen, final String trackingScreen) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        final Activity activity2 = (Activity) new WeakReference(activity).get();
        if (activity2 == null) {
            return;
        }
        setAdsShowing(true);

        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = this.admobAd;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new AdMobInterstitialCallback(this, screen, trackingScreen, activity2, activity));
        }
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd2 = this.admobAd;
        if (interstitialAd2 != null) {
            interstitialAd2.show(activity);
        }
        this.admobAd = null;
    }

    /**
     * Needs no activity because the ad was bound to one at load time and its listener came from
     * the load config. The field is cleared after show.
     */
    public final void showFanAd() {
        setAdsShowing(true);
        InterstitialAd interstitialAd = this.fanAd;
        if (interstitialAd != null) {
            interstitialAd.show();
        }
        this.fanAd = null;
    }

    /**
     * The labels are recorded here because no local ad object carries them for ironSource, whose
     * SDK shows whichever interstitial it has ready.
     */
    public final void showIronAd(String screen, String trackingScreen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        setAdsShowing(true);
        this.currentScreenPair = new Pair<>(screen, trackingScreen);
        IronSource.showInterstitial();
    }

    /**
     * The labels are stored before showAd so that they are already set during the show. The cached
     * ad is then dropped so that the next load builds a new one.
     */
    public final void showMaxAd(String screen, String trackingScreen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        setAdsShowing(true);
        this.currentScreenPair = new Pair<>(screen, trackingScreen);
        MaxInterstitialAd maxInterstitialAd = this.maxAd;
        if (maxInterstitialAd != null) {
            maxInterstitialAd.showAd();
        }
        this.maxAd = null;
    }

    /**
     * Returns true if any network has something to show: ironSource ready, an AdMob ad cached, the
     * Audience Network ad loaded, or the MAX ad ready. With nothing cached and ironSource not
     * ready it returns false, and a cached Audience Network ad that is still loading also gives
     * false on its own.
     */
    public final boolean isAdReady(kotlin.jvm.functions.Function0<kotlin.Unit> callback, kotlin.jvm.functions.Function0<kotlin.Unit> otherCallback) {
        if (!IronSource.isInterstitialReady() && this.admobAd == null) {
            InterstitialAd interstitialAd = this.fanAd;
            if (!(interstitialAd != null && interstitialAd.isAdLoaded())) {
                MaxInterstitialAd maxInterstitialAd = this.maxAd;
                if (maxInterstitialAd == null || !maxInterstitialAd.isReady()) {
                    return false;
                }
            }
        }
        return true;
    }
}
