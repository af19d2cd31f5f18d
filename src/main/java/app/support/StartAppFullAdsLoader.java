/*
 * Runs the first ad load at app start for a ConfigAds instance. It first cancels and clears the
 * config's load and show countdowns, then either loads a full-screen interstitial for the START
 * screen or launches the open-ads load coroutine. The interstitial path runs a chain of checks on
 * the InterstitialAdManager's state, the promoDto entries, and network and purchase preferences.
 * Each outcome is tracked through AdsTracker and ends in StartFullAdsReadyCallback,
 * ConfigAdsFailHandler, or a provider-specific load call. isPendingShow and lastLoadTime form a
 * 60-second throttle shared across invocations.
 */
package app.support;

import android.app.Activity;
import android.os.CountDownTimer;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class StartAppFullAdsLoader extends Lambda implements Function0 {
    /**
     * The activity used for tracking, network checks and the load calls.
     */
    public final Activity $activity;
    /**
     * The shared ConfigAds whose timers, flags and ad managers invoke reads and resets.
     */
    public final ConfigAds this$0;

    public StartAppFullAdsLoader(ConfigAds configAds, Activity activity) {
        super(0);
        this.this$0 = configAds;
        this.$activity = activity;
    }

    @Override
    public Object invoke() {
        ConfigAds config = this.this$0;
        // Clearing pendingFirstAdsLoad and cancelling both timers stops any pending timeout or
        // delayed-show countdown from firing for this load.
        config.pendingFirstAdsLoad = null;
        CountDownTimer timeoutTimer = config.mCountDownTimerLoadAds;
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        CountDownTimer delayTimer = config.eventCountDownTimerShowAd;
        if (delayTimer != null) {
            delayTimer.cancel();
        }
        // The timer fields are nulled after cancelling, so later reads of the config see no timer.
        config.mCountDownTimerLoadAds = null;
        config.eventCountDownTimerShowAd = null;
        CountDownTimer currentDelayTimer = this.this$0.eventCountDownTimerShowAd;
        if (currentDelayTimer != null) {
            currentDelayTimer.start();
        }
        Intrinsics.checkNotNullParameter("ConfigAds_ getData firstLoadAds", "message");
        // With no promoDto, OPEN_AD's value is compared instead of mFirstTimeShowAdsType. Only a
        // match with FULL_AD's value takes the interstitial branch; every other value goes to the
        // open-ads branch.
        ConfigAds startConfig = this.this$0;
        // Without start full ads the open ads flow is used
        if (Intrinsics.areEqual(startConfig.promoDto == null ? AdsType.OPEN_AD.getValue() : startConfig.mFirstTimeShowAdsType,
                AdsType.FULL_AD.getValue())) {
            ConfigAds adsConfig = this.this$0;
            // If mInterstitialAds is null, the full-ad branch does nothing more and neither
            // handler runs.
            InterstitialAdManager interstitialAds = adsConfig.mInterstitialAds;
            if (interstitialAds != null) {
                Activity activity = this.$activity;
                ScreenAds screen = ScreenAds.START;
                FullAdsDto fullAdsDto = adsConfig.promoDto;
                // A path that returns without starting a load runs one of these two handlers. A
                // load call that completes without throwing runs neither here.
                StartFullAdsReadyCallback onAdsExist = new StartFullAdsReadyCallback(adsConfig);
                ConfigAdsFailHandler onAdsSkip = new ConfigAdsFailHandler(adsConfig);
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(screen, "screen");
                Intrinsics.checkNotNullParameter("start_app", "trackingScreen");
                AdsTracker tracking = AdsTracker.INSTANCE;
                ActionAdsName name = ActionAdsName.FULL;
                StatusAdsResult result = StatusAdsResult.BEFORE_LOAD;
                ActionWithAds action = ActionWithAds.LOAD_ADS;
                // BEFORE_LOAD is tracked under start_app on every pass through the full-ad branch,
                // before any check.
                tracking.track(activity, name, result, "start_app", action,
                        "before_load_first_ads_name");
                // No load is attempted while an interstitial is on screen: ADS_SHOWING is tracked
                // and the skip handler runs.
                if (interstitialAds.isAdsShowing) {
                    tracking.track(activity, name, StatusAdsResult.ADS_SHOWING, "start_app", action,
                            "before_load_first_ads_name");
                    Intrinsics.checkNotNullParameter("InterstitialAds loadFullFirstAds block is ads showing", "message");
                    onAdsSkip.invoke();
                } else {
                    Intrinsics.checkNotNullParameter("InterstitialAds loadFullFirstAds, before Load", "message");
                    if (interstitialAds.isPendingShow) {
                        // Elapsed time is measured from the last load start recorded by this path
                        // or by the no-promoDto path below. For example, pending with lastLoadTime
                        // 45000 ms ago gives elapsed 45000, which is at most 60000, so the
                        // throttled exit is taken.
                        long elapsed = System.currentTimeMillis() - interstitialAds.lastLoadTime;
                        // A load started within the last minute is still considered running
                        if (elapsed <= 60000L) {
                            Intrinsics.checkNotNullParameter("InterstitialAds loadFullFirstAds, Load block, time=" + elapsed,
                                    "message");
                            onAdsSkip.invoke();
                            tracking.track(activity, name, StatusAdsResult.ADS_LOAD_FAST, "start_app",
                                    action, "before_load_first_ads_name");
                            return Unit.INSTANCE;
                        }
                        // Beyond the minute (elapsed 75000, say), the pending flag is cleared and
                        // loading proceeds as if nothing were pending.
                        interstitialAds.isPendingShow = false;
                        Intrinsics.checkNotNullParameter("InterstitialAds loadFullFirstAds,Load smart, time=" + elapsed,
                                "message");
                    }
                    // With no promoDto no load call is made. A ready ad goes to the exist handler;
                    // otherwise the skip handler runs.
                    if (fullAdsDto == null) {
                        // EXIST is tracked and pending is cleared before the exist handler runs.
                        if (interstitialAds.isAdReady(null, null)) {
                            tracking.track(activity, name, StatusAdsResult.EXIST, "start_app", action,
                                    "before_load_first_ads_name");
                            interstitialAds.isPendingShow = false;
                            Intrinsics.checkNotNullParameter(
                                    "InterstitialAds loadFullFirstAds but hasExistFullAds,screen:" + screen, "message");
                            onAdsExist.invoke();
                        } else {
                            tracking.track(activity, name, StatusAdsResult.OBJECT_ADS_EMPTY, "start_app",
                                    action, "before_load_first_ads_name");
                            Intrinsics.checkNotNullParameter(
                                    new StringBuilder("InterstitialAds loadFullFirstAds, load pre ads,id=")
                                            .append(ConfigAds.getInstance().getBackupFullDto().getIdAds())
                                            .toString(), "message");
                            // Marking pending with the current time means another invocation
                            // within 60000 ms takes the throttled exit above, even though this
                            // path makes no load call.
                            interstitialAds.isPendingShow = true;
                            interstitialAds.lastLoadTime = System.currentTimeMillis();
                            onAdsSkip.invoke();
                        }
                    } else {
                        Intrinsics.checkNotNullParameter("InterstitialAds loadFullFirstAds,start Load", "message");
                        Intrinsics.checkNotNullParameter("InterstitialAds tracking load loadFullAds,fullAddLoadCount="
                                + interstitialAds.loadAttempts + ",fullAddshowCount=0", "message");
                        // Pending is set before the checks below, and each failing check and the
                        // catch clear it again. Only a load call that returns normally leaves it
                        // true, which then throttles further invocations for 60000 ms.
                        interstitialAds.lastLoadTime = System.currentTimeMillis();
                        interstitialAds.isPendingShow = true;
                        try {
                            SingletonProvider preferences;
                            // Loading needs network access with neither KEY_APP_REMOVE_ADS nor
                            // KEY_APP_PURCHASE set; both default to false when absent. preferences
                            // is assigned inside the condition, so it is read only when network is
                            // available.
                            boolean canLoadAds = NetworkUtils.isNetworkAvailable(activity)
                                    && !(preferences = PrefsManager.prefsWrapper).getInstance()
                                            .getBoolean("KEY_APP_REMOVE_ADS", false)
                                    && !preferences.getInstance().getBoolean("KEY_APP_PURCHASE", false);
                            if (!canLoadAds) {
                                tracking.track(activity, name,
                                        StatusAdsResult.NO_INTERNET_OR_PURCHASED, "start_app", action,
                                        "before_load_first_ads_name");
                                onAdsSkip.invoke();
                                interstitialAds.isPendingShow = false;
                                Intrinsics.checkNotNullParameter(
                                        "InterstitialAds loadFullFirstAds Load ad error: no internet or Purchase,screen:"
                                                + screen, "message");
                                return Unit.INSTANCE;
                            }
                            // Picks the first FullAdsDetails whose screen name equals START's
                            // value; any later entries for the same screen are ignored.
                            Iterator<FullAdsDetails> iterator = fullAdsDto.getFullAdsDetails().iterator();
                            FullAdsDetails details = null;
                            while (iterator.hasNext()) {
                                FullAdsDetails item = iterator.next();
                                if (Intrinsics.areEqual(item.getScreenName(), screen.getValue())) {
                                    details = item;
                                    break;
                                }
                            }
                            // With no START entry, OBJECT_ADS_EMPTY is tracked, the skip handler
                            // runs and pending is cleared.
                            if (details == null) {
                                AdsTracker.INSTANCE.track(activity, ActionAdsName.FULL,
                                        StatusAdsResult.OBJECT_ADS_EMPTY, "start_app", ActionWithAds.LOAD_ADS,
                                        "before_load_first_ads_name");
                                onAdsSkip.invoke();
                                interstitialAds.isPendingShow = false;
                                Intrinsics.checkNotNullParameter(
                                        "InterstitialAds loadFullFirstAds Load ad error: no item ads,screen:" + screen,
                                        "message");
                                return Unit.INSTANCE;
                            }
                            // The readiness check comes after the entry lookup but before the
                            // enable check. With a promoDto, a ready ad is therefore used only if
                            // a START entry exists, and it is used even when that entry is
                            // disabled.
                            if (interstitialAds.isAdReady(null, null)) {
                                interstitialAds.isPendingShow = false;
                                AdsTracker.INSTANCE.track(activity, ActionAdsName.FULL,
                                        StatusAdsResult.EXIST, "start_app", ActionWithAds.LOAD_ADS,
                                        "before_load_first_ads_name");
                                Intrinsics.checkNotNullParameter(
                                        "InterstitialAds loadFullFirstAds but hasExistFullAds,screen:" + screen,
                                        "message");
                                onAdsExist.invoke();
                                return Unit.INSTANCE;
                            }
                            // START_LOAD is tracked before the enable check, so a disabled entry
                            // records both START_LOAD and OBJECT_ADS_DISABLE.
                            AdsTracker.INSTANCE.track(activity, ActionAdsName.FULL,
                                    StatusAdsResult.START_LOAD, "start_app", ActionWithAds.LOAD_ADS,
                                    "before_load_first_ads_name");
                            if (!details.getEnableAds()) {
                                AdsTracker.INSTANCE.track(activity, ActionAdsName.FULL,
                                        StatusAdsResult.OBJECT_ADS_DISABLE, "start_app", ActionWithAds.LOAD_ADS,
                                        "before_load_first_ads_name");
                                onAdsSkip.invoke();
                                interstitialAds.isPendingShow = false;
                                Intrinsics.checkNotNullParameter(
                                        "InterstitialAds loadFullFirstAds Load ad error: ads disable,screen:" + screen,
                                        "message");
                                return Unit.INSTANCE;
                            }
                            // Picks the loader by startAdsName: AD_MAX, AD_FAN, AD_IRON and
                            // AD_MANAGER each have their own loader. Every branch adds one to
                            // loadAttempts and passes START's value, getStartId and start_app.
                            String startAdsName = fullAdsDto.getStartAdsName();
                            if (Intrinsics.areEqual(startAdsName, AdsName.AD_MAX.getValue())) {
                                interstitialAds.loadAttempts++;
                                interstitialAds.loadMaxInterstitial(activity, screen.getValue(), fullAdsDto.getStartId(),
                                        "start_app");
                                Intrinsics.checkNotNullParameter(
                                        "InterstitialAds loadFullFirstAds Load MAX Ad,screen:" + screen, "message");
                            } else if (Intrinsics.areEqual(startAdsName, AdsName.AD_FAN.getValue())) {
                                interstitialAds.loadAttempts++;
                                interstitialAds.loadFullFan(activity, screen.getValue(), fullAdsDto.getStartId(),
                                        "start_app");
                                Intrinsics.checkNotNullParameter(
                                        "InterstitialAds loadFullFirstAds Load AD_FAN,screen:" + screen, "message");
                            } else if (Intrinsics.areEqual(startAdsName, AdsName.AD_IRON.getValue())) {
                                interstitialAds.loadAttempts++;
                                interstitialAds.loadFullIron(activity, screen.getValue(), fullAdsDto.getStartId(),
                                        "start_app");
                                Intrinsics.checkNotNullParameter(
                                        "InterstitialAds loadFullFirstAds Load AD_IRON,screen:" + screen, "message");
                            } else if (!Intrinsics.areEqual(startAdsName, AdsName.AD_MANAGER.getValue())) {
                                // Any name not matched above, null included, ends up here:
                                // OBJECT_ADS_EMPTY is tracked, yet loadFullAdmob is still called.
                                interstitialAds.loadAttempts++;
                                AdsTracker.INSTANCE.track(activity, ActionAdsName.FULL,
                                        StatusAdsResult.OBJECT_ADS_EMPTY, "start_app", ActionWithAds.LOAD_ADS,
                                        "before_load_first_ads_name");
                                interstitialAds.loadFullAdmob(activity, screen.getValue(), fullAdsDto.getStartId(),
                                        "start_app");
                                Intrinsics.checkNotNullParameter(
                                        "InterstitialAds loadFullFirstAds Load admod,screen:" + screen, "message");
                            } else {
                                interstitialAds.loadAttempts++;
                                interstitialAds.loadFullAdsManager(activity, screen.getValue(), fullAdsDto.getStartId(),
                                        "start_app");
                                Intrinsics.checkNotNullParameter(
                                        "InterstitialAds loadFullFirstAds Load AD_MANAGER,screen:" + screen, "message");
                            }
                        } catch (Exception e) {
                            // Any exception in the try block leads to the skip handler, EXCEPTION
                            // tracking and a cleared pending flag, and nothing is rethrown. That
                            // includes an exception thrown by the exist handler, in which case
                            // both handlers have run.
                            onAdsSkip.invoke();
                            AdsTracker.INSTANCE.track(activity, ActionAdsName.FULL,
                                    StatusAdsResult.EXCEPTION, "start_app", ActionWithAds.LOAD_ADS,
                                    "before_load_first_ads_name");
                            interstitialAds.isPendingShow = false;
                            Intrinsics.checkNotNullParameter("InterstitialAds loadFullFirstAds Load ad error,screen:"
                                    + screen + ": " + e.getMessage(), "message");
                            Intrinsics.checkNotNullParameter(String.valueOf(e.getMessage()), "message");
                        }
                    }
                }
            }
        } else {
            ConfigAds dkVar = this.this$0;
            Objects.requireNonNull(dkVar);
            Intrinsics.checkNotNullParameter("AppOpenManager loadOpenAds", "message");
            // Both open-ad flags are reset before the coroutine launches, so OpenAdsLoadTask
            // starts from a not-loading, not-loaded state.
            dkVar.isLoadingOpenAds = false;
            dkVar.isOpenAdsLoaded = false;
            CoroutineScope scope = dkVar.getMainScope();
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // The task is dispatched on the main dispatcher within the config's main scope, so it
            // runs on the main thread after invoke returns rather than inline.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new OpenAdsLoadTask(dkVar, "start_app"));
        }
        return Unit.INSTANCE;
    }
}
