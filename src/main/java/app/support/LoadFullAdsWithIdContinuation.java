/*
 * Coroutine body that loads the backup full-screen interstitial ad through the ads config's backup
 * interstitial manager. It maps the backup config's network name to an AdsName and tracks a
 * before-load event. It stops early if an ad is showing or a pending load began within the last
 * minute. Otherwise a blank id only records whether an ad is ready or pending, while a real id
 * starts a load on the chosen network when ads are enabled. The manager's isPendingShow,
 * lastLoadTime and loadAttempts fields carry state between calls.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.meltato.sdk.common.sdk_ads.ConfigAds$loadFullAdsWithId$1", f = "ConfigAds.kt", l = {}, m = "invokeSuspend")
public final class LoadFullAdsWithIdContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConfigAds ads;
    public final Activity activity;
    // Passed as the tracking screen to every tracking event and to each network load call.
    public final String screenName;

    // Arity 2 matches the scope and continuation pair that invoke receives.
    public LoadFullAdsWithIdContinuation(ConfigAds configAds, Activity activity, String str, Continuation<? super LoadFullAdsWithIdContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.ads = configAds;
        this.activity = activity;
        this.screenName = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadFullAdsWithIdContinuation(this.ads, this.activity, this.screenName, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object value, Object value1) {
        CoroutineScope scope = (CoroutineScope) value;
        Continuation continuation = (Continuation) value1;
        LoadFullAdsWithIdContinuation block = new LoadFullAdsWithIdContinuation(this.ads, this.activity, this.screenName, continuation);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdsName adsName;
        Numbers.throwOnFailure(obj);
        ConfigAds configAds = this.ads;
        InterstitialAdManager interstitialAdManager = configAds.mBackupInterstitialAds;
        // With no backup interstitial manager set, nothing is tracked or loaded and Unit is
        // returned.
        if (interstitialAdManager != null) {
            Activity activity = this.activity;
            String idAds = configAds.getBackupFullDto().getIdAds();
            String adsNameValue = this.ads.getBackupFullDto().getAdsName();
            Intrinsics.checkNotNullParameter(adsNameValue, "adsName");
            // A name matching none of the five constants falls back to AD_MOB. For example, an
            // unknown string yields AD_MOB, and the network dispatch below then loads through
            // loadFullAdmob.
            if (Intrinsics.areEqual(adsNameValue, AdsName.AD_MOB.getValue())) {
                adsName = AdsName.AD_MOB;
            } else if (Intrinsics.areEqual(adsNameValue, AdsName.AD_FAN.getValue())) {
                adsName = AdsName.AD_FAN;
            } else if (Intrinsics.areEqual(adsNameValue, AdsName.AD_IRON.getValue())) {
                adsName = AdsName.AD_IRON;
            } else if (Intrinsics.areEqual(adsNameValue, AdsName.AD_MANAGER.getValue())) {
                adsName = AdsName.AD_MANAGER;
            } else {
                adsName = Intrinsics.areEqual(adsNameValue, AdsName.AD_MAX.getValue()) ? AdsName.AD_MAX : AdsName.AD_MOB;
            }
            String screenName = this.screenName;
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Loaders and log messages always use the fixed screen label back_up_full, while
            // tracking events use the caller's screen name.
            Intrinsics.checkNotNullParameter("back_up_full", "screenAds");
            Intrinsics.checkNotNullParameter(idAds, "fullAdsId");
            Intrinsics.checkNotNullParameter(adsName, "inAppAdsName");
            Intrinsics.checkNotNullParameter(screenName, "trackingScreen");
            AdsTracker tracker = AdsTracker.INSTANCE;
            ActionAdsName actionName = ActionAdsName.FULL;
            StatusAdsResult beforeLoad = StatusAdsResult.BEFORE_LOAD;
            ActionWithAds loadAds = ActionWithAds.LOAD_ADS;
            // This before-load event is tracked on every call that reaches the manager, before any
            // of the checks below.
            tracker.track(activity, actionName, beforeLoad, screenName, loadAds, "before_load_with_id_ads_name");
            // While an ad is on screen, no load is attempted and only an ADS_SHOWING event is
            // tracked.
            if (interstitialAdManager.isAdsShowing) {
                tracker.track(activity, actionName, StatusAdsResult.ADS_SHOWING, screenName, loadAds, "before_load_with_id_ads_name");
                Intrinsics.checkNotNullParameter("InterstitialAds loadFullAdsWithId block is ads showing", "message");
            } else {
                if (interstitialAdManager.isPendingShow) {
                    // A load started within the last minute blocks a new one
                    long elapsed = System.currentTimeMillis() - interstitialAdManager.lastLoadTime;
                    // Example: a pending load started 45000 ms ago is blocked with ADS_LOAD_FAST,
                    // and the 60000 ms boundary itself still blocks. One started 61000 ms ago
                    // clears the pending flag and carries on to the load logic.
                    if (elapsed <= 60000L) {
                        Intrinsics.checkNotNullParameter("InterstitialAds loadFullAds, Load block, time=" + elapsed, "message");
                        tracker.track(activity, actionName, StatusAdsResult.ADS_LOAD_FAST, screenName, loadAds, "before_load_with_id_ads_name");
                        return Unit.INSTANCE;
                    }
                    interstitialAdManager.isPendingShow = false;
                    Intrinsics.checkNotNullParameter("InterstitialAds loadFullAds,Load smart, time=" + elapsed, "message");
                }
                Intrinsics.checkNotNullParameter("InterstitialAds loadFullAdsWithId, before Load", "message");
                // A blank id (empty or whitespace only) never starts a network load. The call
                // either reports an already ready ad or marks a load as pending with the current
                // time, which arms the one-minute block above.
                if (StringsKt.isBlank(idAds)) {
                    if (interstitialAdManager.isAdReady(null, null)) {
                        interstitialAdManager.isPendingShow = false;
                        Intrinsics.checkNotNullParameter(new StringBuilder()
                                .append("InterstitialAds loadFullAdsWithId but hasExistFullAds,screen:")
                                .append("back_up_full").toString(), "message");
                        tracker.track(activity, actionName, StatusAdsResult.EXIST, screenName, loadAds, "before_load_with_id_ads_name");
                    } else {
                        Intrinsics.checkNotNullParameter(TextHelper.newBuilderFrom("InterstitialAds loadFullAdsWithId, load pre ads,id=")
                                .append(ConfigAds.getInstance().getBackupFullDto().getIdAds()).toString(), "message");
                        tracker.track(activity, actionName, StatusAdsResult.OBJECT_ADS_EMPTY, screenName, loadAds,
                                "before_load_with_id_ads_name");
                        interstitialAdManager.isPendingShow = true;
                        interstitialAdManager.lastLoadTime = System.currentTimeMillis();
                    }
                } else {
                    Intrinsics.checkNotNullParameter("InterstitialAds loadFullAdsWithId,start Load", "message");
                    Intrinsics.checkNotNullParameter("InterstitialAds tracking load loadFullAdsWithId,fullAddLoadCount=" + interstitialAdManager.loadAttempts
                            + ",fullAddshowCount=0", "message");
                    tracker.track(activity, actionName, StatusAdsResult.START_LOAD, screenName, loadAds, "before_load_with_id_ads_name");
                    // The pending flag and timestamp are set before the load starts, so calls in
                    // the next minute return early. The disabled and exception paths below clear
                    // the flag again so they do not leave that block in place.
                    interstitialAdManager.lastLoadTime = System.currentTimeMillis();
                    interstitialAdManager.isPendingShow = true;
                    try {
                        SingletonProvider prefsCompanion;
                        int adsEnabled;
                        // Ads count as enabled only when the network is available and neither
                        // KEY_APP_REMOVE_ADS nor KEY_APP_PURCHASE is true; both default to false.
                        // Because of short-circuiting, the preferences are not read when the
                        // network is down.
                        if (NetworkUtils.isNetworkAvailable(activity) && !(prefsCompanion = PrefsManager.prefsWrapper).getInstance().getBoolean("KEY_APP_REMOVE_ADS", false)
                                && !prefsCompanion.getInstance().getBoolean("KEY_APP_PURCHASE", false)) {
                            adsEnabled = 1;
                        } else {
                            adsEnabled = 0;
                        }
                        if (adsEnabled != 0) {
                            // An ad that is already loaded is reused: the pending flag is cleared,
                            // no load starts and loadAttempts stays unchanged.
                            if (interstitialAdManager.isAdReady(null, null)) {
                                interstitialAdManager.isPendingShow = false;
                                tracker.track(activity, actionName, StatusAdsResult.EXIST, screenName, loadAds, "before_load_with_id_ads_name");
                                Intrinsics.checkNotNullParameter(new StringBuilder()
                                        .append("InterstitialAds loadFullAdsWithId but hasExistFullAds,screen:")
                                        .append("back_up_full").toString(), "message");
                            } else {
                                // Pick the ad network by the ordinal of the configured ads name
                                int ordinal = adsName.ordinal();
                                // Ordinals 1 to 4 go to the Fan, Iron, MAX and Ad Manager loaders
                                // in turn. Any other ordinal, including 0, uses loadFullAdmob.
                                // Every branch increments loadAttempts before loading, and only
                                // the AdMob branch also tracks OBJECT_ADS_EMPTY.
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            if (ordinal != 4) {
                                                interstitialAdManager.loadAttempts++;
                                                tracker.track(activity, actionName, StatusAdsResult.OBJECT_ADS_EMPTY, screenName, loadAds,
                                                        "before_load_with_id_ads_name");
                                                interstitialAdManager.loadFullAdmob(activity, "back_up_full", idAds, screenName);
                                                Intrinsics.checkNotNullParameter(new StringBuilder()
                                                        .append("InterstitialAds loadFullAdsWithId Load admod,screen:")
                                                        .append("back_up_full").toString(), "message");
                                            } else {
                                                interstitialAdManager.loadAttempts++;
                                                interstitialAdManager.loadFullAdsManager(activity, "back_up_full", idAds, screenName);
                                                Intrinsics.checkNotNullParameter(new StringBuilder()
                                                        .append("InterstitialAds loadFullAdsWithId Load AD_MANAGER,screen:")
                                                        .append("back_up_full").toString(), "message");
                                            }
                                        } else {
                                            interstitialAdManager.loadAttempts++;
                                            interstitialAdManager.loadMaxInterstitial(activity, "back_up_full", idAds, screenName);
                                            Intrinsics.checkNotNullParameter(new StringBuilder()
                                                    .append("InterstitialAds loadFullAdsWithId Load MAX Ad,screen:")
                                                    .append("back_up_full").toString(), "message");
                                        }
                                    } else {
                                        interstitialAdManager.loadAttempts++;
                                        interstitialAdManager.loadFullIron(activity, "back_up_full", idAds, screenName);
                                        Intrinsics.checkNotNullParameter(new StringBuilder()
                                                .append("InterstitialAds loadFullAdsWithId Load AD_IRON,screen:")
                                                .append("back_up_full").toString(), "message");
                                    }
                                } else {
                                    interstitialAdManager.loadAttempts++;
                                    interstitialAdManager.loadFullFan(activity, "back_up_full", idAds, screenName);
                                    Intrinsics.checkNotNullParameter(new StringBuilder()
                                            .append("InterstitialAds loadFullAdsWithId Load AD_FAN,screen:")
                                            .append("back_up_full").toString(), "message");
                                }
                            }
                        } else {
                            // With ads disabled, the pending flag set above is cleared so later
                            // calls are not blocked for a minute.
                            tracker.track(activity, actionName, StatusAdsResult.OBJECT_ADS_DISABLE, screenName, loadAds,
                                    "before_load_with_id_ads_name");
                            interstitialAdManager.isPendingShow = false;
                            Intrinsics.checkNotNullParameter(new StringBuilder()
                                    .append("InterstitialAds loadFullAdsWithId Load ad error: ads disable,screen:")
                                    .append("back_up_full").toString(), "message");
                        }
                    } catch (Exception e) {
                        // Any exception from the enabled check or from starting a load is caught
                        // here. It is tracked as EXCEPTION and the pending flag is cleared, so the
                        // body still returns Unit.
                        AdsTracker.INSTANCE.track(activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, screenName, ActionWithAds.LOAD_ADS,
                                "before_load_with_id_ads_name");
                        interstitialAdManager.isPendingShow = false;
                        Intrinsics.checkNotNullParameter(TextHelper.newBuilderThree("InterstitialAds loadFullAdsWithId Load ad error,screen:", "back_up_full", ": ")
                                .append(e.getMessage()).toString(), "message");
                        Intrinsics.checkNotNullParameter(String.valueOf(e.getMessage()), "message");
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
