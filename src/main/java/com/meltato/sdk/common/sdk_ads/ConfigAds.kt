package com.meltato.sdk.common.sdk_ads

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.support.AdEventListener
import app.support.AdFailureAwareListener
import app.support.AdLoadListener
import app.support.AdLoadListener2
import app.support.AdsTracker
import app.support.AdsLoadListener2
import app.support.AdsLoadManager
import app.support.AllRemoteConfigAction
import app.support.AppLifecycleTracker
import app.support.AppOpenManager
import app.support.BackupInterstitialListener
import app.support.BannerAdManager
import app.support.CacheConfigLoader
import app.support.ClearAdContainerAction
import app.support.ConfigAdsListener
import app.support.CrashLogger
import app.support.FullAdsListener
import app.support.getDefaultXml
import app.support.getListUserBilling
import app.support.HandleBannerAdsJob
import app.support.InterstitialAdManager
import app.support.LoadNativeBannerAdsJob
import app.support.Logger
import app.support.BannerAdHandler
import app.support.LoadFullAdsWithIdContinuation
import app.support.NativeAdBinder
import app.support.NativeAdLoader
import app.support.NativeAdLoader2
import app.support.NativeFullScreenShowJob
import app.support.NativeAdLoader4
import app.support.NativeAdPopulator
import app.support.NativeAdmobFullListener
import app.support.NativeBannerAdLoader
import app.support.getOpenAds
import app.support.loadBannerAdsCoroutine
import app.support.NetworkUtils
import app.support.onFetchConfig
import app.support.OptionalCallbackInvoker
import app.support.PrefsManager
import app.support.StartAppFullAdsLoader
import app.support.ViewLifecycleCallbacks

import com.meltato.sdk.common.sdk_ads.model.db.CommonAdsDataRepository
import com.meltato.sdk.common.sdk_ads.model.native_ads.NativeAdmobFullScreenView
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType
import com.meltato.sdk.common.sdk_ads.model.dto.BackUpAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.BannerAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.CacheDto
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction
import com.meltato.sdk.common.sdk_ads.model.dto.FirstAdsType
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsDetails
import com.meltato.sdk.common.sdk_ads.model.dto.OtherAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.RewardedAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.meltato.sdk.common.sdk_ads.model.dto.UserBillingDto
import com.meltato.sdk.common.sdk_ads.model.dto.UserBillingDetail
import com.facebook.ads.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.timewarp.timewarpfilter.facescanner.warpscan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

import java.lang.ref.WeakReference
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

/**
 * Holds all ad state for the process; the companion's getInstance hands out the shared object. Its
 * two coroutine scopes share one SupervisorJob, and most load paths move to mainScope before they
 * touch views or the repository.
 */
class ConfigAds {

    var mAdsPrice = 0f
    /**
     * Incremented each time showFullAds or showFirstAds hands an ad to a manager; this class only
     * logs it.
     */
    var fullAdsShowCount = 0
    /**
     * Start time in milliseconds of the previous full ad, read by showFullAds for its minimum-gap
     * gate. This class never writes it, so while it is 0 the gap from 0 to now passes any check.
     */
    @JvmField var lastShowFullAdsTime = 0L
    @JvmField var eventCountDownTimerShowAd: CountDownTimer? = null
    var mOnAdsDismiss: (() -> Unit)? = null
    /**
     * Primary interstitial manager, taken by initAds from InterstitialAdManager.primaryInstance so
     * every ConfigAds shares it; it stays null until initAds runs, and every show chain tries it
     * before mBackupInterstitialAds.
     */
    @JvmField var mInterstitialAds: InterstitialAdManager? = null
    @JvmField var mBannerAdManager: BannerAdManager? = null
    @JvmField var mOpenAdsManager: AppOpenManager? = null
    /**
     * Created by initAds only when enablePrefetchAds is true, and shared through
     * AdsLoadManager.instance.
     */
    var mAdsLoadManager: AdsLoadManager? = null
    /**
     * Set by init; the repository getter falls back to the no-argument
     * CommonAdsDataRepository.getInstance() while this is still null.
     */
    var mRepository: CommonAdsDataRepository? = null
    /**
     * Interstitial config from full_ads_config or its stored copy: inAppAdsName and inAppId choose
     * what loadFullAds requests, and fullAdsDetails holds the per-screen entries that the show
     * paths look up by screenName. While it is null, loadFullAds sends no request and both
     * showFullAds and showFirstAds stop at OBJECT_ADS_EMPTY.
     */
    @JvmField var promoDto: FullAdsDto? = null
    /**
     * Backup units from other_ads_config; each getBackup*Dto uses its entry here only when that
     * entry's id is not blank.
     */
    var mOtherAdsDto: OtherAdsDto? = null
    @JvmField var nativeAdmobFullScreen: NativeAd? = null

    @SuppressLint("StaticFieldLeak")
    @JvmField var nativeAdmobAd: com.google.android.gms.ads.nativead.NativeAd? = null
    var mRemoteConfig: FirebaseRemoteConfig? = null
    @JvmField var mIronBannerLayout: IronSourceBannerLayout? = null
    /**
     * Set true by onFetchConfig once a fetch has been attempted, whether or not the fetch
     * succeeded.
     */
    var mFireBaseReady = false
    @JvmField var mCountDownTimerLoadAds: CountDownTimer? = null
    /**
     * Second interstitial manager, shared through InterstitialAdManager.secondaryInstance; the
     * show chains fall back to its ads only after every primary ad has been found missing.
     */
    @JvmField var mBackupInterstitialAds: InterstitialAdManager? = null
    /**
     * This and mFullAdsDelayAction are the pending actions that runPendingActions runs and then
     * clears once no ad counts as on screen, so each assigned action runs at most once; adsAction
     * reads and writes mFullAdsDelayAction.
     */
    @JvmField var mOpenAdsDelayAction: CommonAdsAction? = null
    @JvmField var mLastLoadAdsTime = 0L
    @JvmField var mFullAdsDelayAction: CommonAdsAction? = null
    /**
     * True while a full ad is treated as on screen. In this class only setFullAdsShowing changes
     * it, and isOtherAdsShowing reads it to refuse other shows.
     */
    var mIsFullAdsShowingAds = false
    var mBannerAdsDelayAction: CommonAdsAction? = null
    /**
     * This flag and isInterstitialAdClosed are cleared by showFullAdsDelay, loadFullAds and
     * checkShowFullAds before each new attempt; nothing in this class sets them to true.
     */
    @JvmField var isFullscreenAdClosed = false
    var mNativeAdsDelayAction: CommonAdsAction? = null
    @JvmField var isInterstitialAdClosed = false

    // Fallback ad units used when the remote config has no backup entry
    var mSecondBannerDto = BackUpAdsDto(AdsName.AD_MOB.value, "ca-app-pub-0000000000000000/1000000001")
    var mSecondNativeDto = BackUpAdsDto(AdsName.AD_MOB.value, "ca-app-pub-0000000000000000/1000000002")
    var mSecondNativeBannerDto = BackUpAdsDto(AdsName.AD_MOB.value, "ca-app-pub-0000000000000000/1000000002")
    var mSecondFullDto = BackUpAdsDto(AdsName.AD_MOB.value, "ca-app-pub-0000000000000000/1000000003")
    var mSecondOpenDto = BackUpAdsDto(AdsName.AD_MOB.value, "ca-app-pub-0000000000000000/1000000004")
    var mSecondRewardDto = BackUpAdsDto(AdsName.AD_MOB.value, "")

    /**
     * Set to false by checkShowFullAds when it shows a start ad without per-screen entries; this
     * class never reads it.
     */
    @JvmField var mIsFirstTimeShowAds = true
    /**
     * Minimum gap in milliseconds between full ads on screens other than the start screens. It is
     * replaced by block_time_show_full_ads, saved as BLOCK_TIME_FILL_ADS, and registered by init
     * as the remote default; showFullAdsDelay passes it to showFullAds as enableTimeDelay. With
     * 500, a call 300 ms after lastShowFullAdsTime is refused as ADS_SHOW_FAST.
     */
    var mShowFullAdsMinTime = 500L
    @JvmField var mHomeScreenName = "fm_home"
    /**
     * Starts as an empty action. checkShowFullAds resets it to an empty action before its own
     * fallback chain and sets it to null when that chain finds no ad.
     */
    @JvmField var mAdFlowActions: CommonAdsAction? = CommonAdsAction { }

    /**
     * Created on first use and bound to the main looper, so the 60 s reset posted by
     * setFullAdsShowing always runs on the main thread.
     */
    val mainHandler: Handler? by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Keep this one object: Handler.removeCallbacks matches by reference, so replacing the
     * runnable while a reset is queued would leave the old reset to run later.
     */
    var mDelayResetFullAdsShowingRunnable: Runnable = Runnable { setFullAdsShowing(false) }
    /**
     * Chooses the first-ad path: the OPEN_AD value sends checkExitsFullOrOpenAds and
     * checkShowFullAds to the open-ad manager, and any other string sends them to the
     * interstitials. getAllRemoteConfig sets it from first_ads_type and reads a blank value as
     * OPEN_AD.
     */
    @JvmField var mFirstTimeShowAdsType: String = FirstAdsType.OPEN_AD.value
    var mLauncherScreenName = "launcher"
    /**
     * Parsed other_config_data. enable_force_bid_inter_iron is read from it through a cast inside
     * runCatching, so a missing key or a non-Boolean value counts as false.
     */
    @JvmField var mOtherConfigData: HashMap<String, Any> = HashMap()

    /** Start-screen interstitials are asked again after a failed load (at most twice). */
    @JvmField
    var autoReloadEnabled = true

    /** After a full ad closes, the next one of that screen is asked. */
    @JvmField
    var shouldShowAd = true

    /**
     * Shared parent of both scopes; because it is a SupervisorJob, one failed child ends without
     * cancelling the others.
     */
    private val job = SupervisorJob()
    /**
     * Main-thread scope that nearly every launching method uses; this class never cancels it or
     * its job.
     */
    val mainScope = CoroutineScope(Dispatchers.Main + job)
    @JvmField
    val coroutineScope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Hands the user's billing records to the callback (used to restore purchases).
     */
    suspend fun restorePurchase(callback: (List<UserBillingDetail>) -> Unit) {
        getListUserBilling(callback)
    }

    /**
     * One loader shared by loadNativeFullScreenAds and the AD_MOB branch of loadNativeAds. Each
     * call overwrites its adsId with the current screen before loading, whereas
     * loadBackupNativeAds builds a fresh loader for every call.
     */
    @JvmField val nativeAdLoader = NativeAdLoader4()

    /**
     * Uses the repository from init when it is set, else whatever
     * CommonAdsDataRepository.getInstance() returns; every caller uses ?. because either can be
     * null.
     */
    val repository: CommonAdsDataRepository?
        get() {
            return mRepository ?: CommonAdsDataRepository.getInstance()
        }

    /**
     * Posts showFullAds to the main thread after timeDelay ms (500 by default), with
     * mShowFullAdsMinTime as the minimum gap. The Handler is created here and not stored, so
     * nothing in this class can remove the posted show.
     */
    fun showFullAdsDelay(
        activity: Activity?,
        screen: String,
        trackingScreen: String = screen,
        timeDelay: Long = 500L
    ) {
        // Cleared now rather than when the post runs, so a value set during the delay is not
        // overwritten by this call.
        isFullscreenAdClosed = false
        isInterstitialAdClosed = false
        Handler(Looper.getMainLooper()).postDelayed({
            showFullAds(activity, screen, mShowFullAdsMinTime, trackingScreen)
        }, timeDelay)
    }

    /**
     * Loads the backup native unit from getBackupNativeDto into container. Only AD_MOB
     * (NativeAdLoader4) and AD_MANAGER (NativeAdLoader) have a loader here; AD_FAN, AD_IRON and
     * AD_MAX report failure at once. An unknown name, a null container or an exception ends with
     * no callback at all, and a null activity returns silently.
     */
    fun loadBackupNativeAds(
        activity: Activity?,
        container: ViewGroup?,
        layoutType: AdsLayoutType,
        screen: String,
        trackingScreen: String,
        onAdsFailToLoad: () -> Unit,
        onAdsLoaded: (() -> Unit)?
    ) {
        if (activity == null) return
        try {
            val idAds = getBackupNativeDto().idAds
            val adsName = getBackupNativeDto().adsName
            if (adsName == AdsName.AD_MOB.value) {
                if (container != null) {
                    // A new loader for each call, tagged with screen, so this load shares no state
                    // with the nativeAdLoader field.
                    val loader = NativeAdLoader4()
                    loader.adsId = screen
                    loader.loadNativeAds(
                        activity, container, idAds, layoutType,
                        AdEventListener(trackingScreen, onAdsFailToLoad, onAdsLoaded, ActionAdsName.NATIVE, AdsName.AD_MOB.value)
                    )
                }
            } else if (adsName == AdsName.AD_MANAGER.value) {
                if (container != null) {
                    val loader = NativeAdLoader()
                    loader.adTag = screen
                    loader.loadNativeAd(
                        activity, container, idAds, layoutType,
                        AdEventListener(trackingScreen, onAdsFailToLoad, onAdsLoaded, ActionAdsName.NATIVE, AdsName.AD_MANAGER.value)
                    )
                }
            } else if (adsName == AdsName.AD_FAN.value) {
                // These networks have no native loader on this path, so the caller's failure
                // handler runs at once and can use its own fallback.
                onAdsFailToLoad.invoke()
            } else if (adsName == AdsName.AD_IRON.value) {
                onAdsFailToLoad.invoke()
            } else if (adsName == AdsName.AD_MAX.value) {
                onAdsFailToLoad.invoke()
            }
        } catch (e: Exception) {
            Logger.e("ConfigAds_ loadBackupNativeAds, ${e.stackTraceToString()}")
        }
    }

    /**
     * Backup native-banner loader keyed by getBackupNativeBannerDto: AD_MOB goes through
     * NativeAdPopulator, AD_MANAGER through NativeAdBinder and AD_FAN through
     * NativeBannerAdLoader, and every other name reports failure at once. A null container reaches
     * no loader and no callback, and exceptions are only logged.
     */
    fun loadBackupNativeBannerAds(
        activity: Activity?,
        container: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        onAdsFailToLoad: () -> Unit,
        onAdsLoaded: (() -> Unit)?
    ) {
        if (activity == null) return
        val context = WeakReference(activity).get()
        if (context == null) {
            onAdsFailToLoad.invoke()
            return
        }
        try {
            val idAds = getBackupNativeBannerDto().idAds
            val adsName = getBackupNativeBannerDto().adsName
            if (adsName == AdsName.AD_MOB.value) {
                if (container != null) {
                    NativeAdPopulator().loadNativeAd(
                        context, container, idAds, screen,
                        AdFailureAwareListener(trackingScreen, onAdsFailToLoad, onAdsLoaded, ActionAdsName.NATIVE, AdsName.AD_MOB.value),
                        layoutType
                    )
                }
            } else if (adsName == AdsName.AD_MANAGER.value) {
                if (container != null) {
                    NativeAdBinder().loadAd3(
                        context, container, idAds, screen,
                        AdFailureAwareListener(trackingScreen, onAdsFailToLoad, onAdsLoaded, ActionAdsName.NATIVE, AdsName.AD_MANAGER.value)
                    )
                }
            } else if (adsName == AdsName.AD_FAN.value) {
                if (container != null) {
                    NativeBannerAdLoader().loadBannerAd(
                        context, container, idAds, screen,
                        AdFailureAwareListener(trackingScreen, onAdsFailToLoad, onAdsLoaded, ActionAdsName.NATIVE, AdsName.AD_FAN.value)
                    )
                }
            } else if (adsName == AdsName.AD_IRON.value) {
                onAdsFailToLoad.invoke()
            } else if (adsName == AdsName.AD_MAX.value) {
                onAdsFailToLoad.invoke()
            } else {
                onAdsFailToLoad.invoke()
            }
        } catch (e: Exception) {
            Logger.e("ConfigAds_ loadBackupNativeBannerAds, ${e.stackTraceToString()}")
        }
    }

    /**
     * Decides at the splash whether a first ad can show, without showing it. It returns true only
     * after calling onShowAds, and then onCheckResult is not called. onCheckResult(false) means
     * the user bought ad removal; onCheckResult(true) means ads are allowed but none can show now.
     * Example: type OPEN_AD, force bid off and canShowAd(false, false) not true lead to
     * onCheckResult(true) and a return of false.
     */
    fun checkExitsFullOrOpenAds(
        isSplash: Boolean = false,
        isForceShow: Boolean = false,
        onShowAds: (() -> Unit)? = null,
        onCheckResult: ((Boolean) -> Unit)? = null
    ): Boolean {
        Logger.e("ConfigAds_ checkExitsFullOrOpenAds,checkExitsFullOrOpenAds start")
        if (PrefsManager.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) ||
            PrefsManager.getInstance().getBoolean("KEY_APP_PURCHASE", false)
        ) {
            onCheckResult?.invoke(false)
            Logger.e("ConfigAds_ showFirstAds, IsPurchase")
            return false
        }
        // The manager that the chosen first-ad type needs has not been created because initAds has
        // not run, so the caller is told to go on without an ad.
        if ((mFirstTimeShowAdsType == FirstAdsType.OPEN_AD.value && mOpenAdsManager == null) ||
            (mFirstTimeShowAdsType == FirstAdsType.FULL_AD.value && mInterstitialAds == null)
        ) {
            onCheckResult?.invoke(true)
            return false
        }
        if (mFirstTimeShowAdsType != FirstAdsType.OPEN_AD.value) {
            // For an interstitial first ad, the readiness of any primary or backup interstitial
            // decides; when none is ready the result callback gets true.
            return tryShowInterstitial(onShowAds) { onCheckResult?.invoke(true) }
        }
        val enableForceBidIron = runCatching {
            mOtherConfigData["enable_force_bid_inter_iron"] as Boolean
        }.getOrDefault(false)
        // With enable_force_bid_inter_iron on and an IronSource interstitial ready, that ad takes
        // the first-ad slot and the open manager is not consulted.
        if (enableForceBidIron && mInterstitialAds != null && IronSource.isInterstitialReady()) {
            onShowAds?.invoke()
        } else {
            // canShowAd receives isSplash and isForceShow unchanged; any answer other than true,
            // including a null manager, counts as no ad.
            if (mOpenAdsManager?.canShowAd(isSplash, isForceShow) != true) {
                onCheckResult?.invoke(true)
                return false
            }
            onShowAds?.invoke()
        }
        return true
    }

    /**
     * Runs HandleBannerAdsJob on the main thread; that job decides what the container ends up
     * showing.
     */
    fun loadCustomBannerAds(
        activity: Activity?,
        container: ViewGroup?,
        screen: String,
        trackingScreen: String = screen,
        layoutType: AdsLayoutType = AdsLayoutType.NORMAL_LAYOUT,
        onAdsFailToLoad: (() -> Unit)? = null,
        onAdsLoaded: (() -> Unit)? = null
    ) {
        mainScope.launch(Dispatchers.Main) {
            HandleBannerAdsJob(
                this@ConfigAds, screen, activity, container, trackingScreen, layoutType, onAdsFailToLoad, onAdsLoaded
            ).run()
        }
    }

    /**
     * Requests the primary interstitial for [screenAds]; outside the start screens the backup one
     * is requested afterwards as well.
     */
    fun loadFullAds(
        activity: Activity?,
        screenAds: String,
        screenType: ScreenAds = ScreenAds.IN_APP,
        trackingScreen: String = screenAds,
        isLoadBackupAds: Boolean = true
    ) {
        // Without an activity nothing happens, not even the backup load at the end.
        if (activity == null) return
        isFullscreenAdClosed = false
        isInterstitialAdClosed = false
        // Copied into locals so the checks below read one manager and one config even if the
        // fields change during the call.
        val interstitialAds = mInterstitialAds
        if (interstitialAds != null) {
            val fullAdsDto = promoDto
            AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name")
            // While the primary manager shows an ad, nothing is requested for it; the backup load
            // at the end still runs.
            if (interstitialAds.isAdsShowing) {
                AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name")
                Logger.e("InterstitialAds loadFullAds block is ads showing")
            } else {
                // The label lets return@loading leave only this block, so the backup step after it
                // is still reached.
                run loading@{
                    Logger.e("InterstitialAds loadFullAds, before Load")
                    // isPendingShow together with lastLoadTime marks a request in flight. A new
                    // call within 60 s of it is refused as ADS_LOAD_FAST, and an older mark is
                    // dropped as stale. Example: a load started at 10 s refuses a call at 40 s (30
                    // 000 ms later); a call at 80 s (70 000 ms later) clears the mark and loads
                    // again.
                    if (interstitialAds.isPendingShow) {
                        val time = System.currentTimeMillis() - interstitialAds.lastLoadTime
                        if (time <= 60000L) {
                            Logger.e("InterstitialAds loadFullAds, Load block, time=$time")
                            AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.ADS_LOAD_FAST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name")
                            return@loading
                        }
                        interstitialAds.isPendingShow = false
                        Logger.e("InterstitialAds loadFullAds,Load smart, time=$time")
                    }
                    // Without config, a ready ad is only confirmed; otherwise the pending mark and
                    // time are set with no request sent, so the 60 s guard above holds off the
                    // following calls.
                    if (fullAdsDto == null) {
                        if (interstitialAds.isAdReady(null, null)) {
                            interstitialAds.isPendingShow = false
                            Logger.e("InterstitialAds loadFullAds but hasExistFullAds,screen:$screenAds")
                            AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name")
                        } else {
                            AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name")
                            Logger.e("InterstitialAds loadFullAds, load pre ads,id=${getInstance().getBackupFullDto().idAds}")
                            interstitialAds.isPendingShow = true
                            interstitialAds.lastLoadTime = System.currentTimeMillis()
                        }
                    } else {
                        Logger.e("InterstitialAds loadFullAds,start Load")
                        Logger.e("InterstitialAds tracking load loadFullAds,fullAddLoadCount=${interstitialAds.loadAttempts},fullAddshowCount=0")
                        AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name")
                        // Marked before the request. Each failure branch below clears
                        // isPendingShow again, so the 60 s guard stays only for a request that was
                        // actually sent.
                        interstitialAds.lastLoadTime = System.currentTimeMillis()
                        interstitialAds.isPendingShow = true
                        try {
                            val canLoadAds = NetworkUtils.isNetworkAvailable(activity) &&
                                    !PrefsManager.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) &&
                                    !PrefsManager.getInstance().getBoolean("KEY_APP_PURCHASE", false)
                            if (canLoadAds) {
                                // Only the first entry with this screen name counts; without one
                                // nothing is requested and the status is OBJECT_ADS_EMPTY.
                                val details = fullAdsDto.fullAdsDetails.firstOrNull { it.screenName == screenAds }
                                if (details != null) {
                                    // An ad already loaded is kept rather than replaced by a new
                                    // request.
                                    if (interstitialAds.isAdReady(null, null)) {
                                        interstitialAds.isPendingShow = false
                                        AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name")
                                        Logger.e("InterstitialAds loadFullAds but hasExistFullAds,screen:$screenAds")
                                    } else if (details.enableAds) {
                                        // The network comes from inAppAdsName and the unit from
                                        // inAppId; any name other than the four listed goes to the
                                        // AD_MOB loader. loadAttempts counts requests and is only
                                        // logged here.
                                        when (fullAdsDto.inAppAdsName) {
                                            AdsName.AD_MAX.value -> {
                                                interstitialAds.loadAttempts++
                                                interstitialAds.loadMaxInterstitial(activity, screenAds, fullAdsDto.inAppId, trackingScreen)
                                                Logger.e("InterstitialAds loadFullAds Load MAX Ad,screen:$screenAds")
                                            }
                                            AdsName.AD_FAN.value -> {
                                                interstitialAds.loadAttempts++
                                                interstitialAds.loadFullFan(activity, screenAds, fullAdsDto.inAppId, trackingScreen)
                                                Logger.e("InterstitialAds loadFullAds Load AD_FAN,screen:$screenAds")
                                            }
                                            AdsName.AD_IRON.value -> {
                                                interstitialAds.loadAttempts++
                                                interstitialAds.loadFullIron(activity, screenAds, fullAdsDto.inAppId, trackingScreen)
                                                Logger.e("InterstitialAds loadFullAds Load AD_IRON,screen:$screenAds")
                                            }
                                            AdsName.AD_MANAGER.value -> {
                                                interstitialAds.loadAttempts++
                                                interstitialAds.loadFullAdsManager(activity, screenAds, fullAdsDto.inAppId, trackingScreen)
                                                Logger.e("InterstitialAds loadFullAds Load AD_MANAGER,screen:$screenAds")
                                            }
                                            else -> {
                                                interstitialAds.loadAttempts++
                                                interstitialAds.loadFullAdmob(activity, screenAds, fullAdsDto.inAppId, trackingScreen)
                                                Logger.e("InterstitialAds loadFullAds Load admod,screen:$screenAds")
                                            }
                                        }
                                    } else {
                                        AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_DISABLE, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name")
                                        interstitialAds.isPendingShow = false
                                        Logger.e("InterstitialAds loadFullAds Load ad error: ads disable,screen:$screenAds")
                                    }
                                } else {
                                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name")
                                    interstitialAds.isPendingShow = false
                                    Logger.e("InterstitialAds loadFullAds Load ad error: no item ads,screen:$screenAds")
                                }
                            } else {
                                // One status covers both causes: no network, or the ad-removal or
                                // purchase flag set.
                                AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.NO_INTERNET_OR_PURCHASED, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name")
                                interstitialAds.isPendingShow = false
                                Logger.e("InterstitialAds loadFullAds Load ad error: no internet or Purchase,screen:$screenAds")
                            }
                        } catch (e: Exception) {
                            AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name")
                            interstitialAds.isPendingShow = false
                            Logger.e("InterstitialAds loadFullAds Load ad error,screen:$screenAds: ${e.message}")
                            Logger.e(e.message.toString())
                        }
                    }
                }
            }
        }
        // The backup interstitial is requested after each call that has an activity, unless the
        // screen type is START or START_CUSTOM or isLoadBackupAds is false, which showFullAds
        // passes after showing a backup ad. It also runs when the primary manager is null, and
        // LoadFullAdsWithIdContinuation is driven on mainScope by calling invokeSuspend directly.
        if (screenType != ScreenAds.START && screenType != ScreenAds.START_CUSTOM && isLoadBackupAds) {
            mainScope.launch(Dispatchers.Main) { LoadFullAdsWithIdContinuation(this@ConfigAds, activity, trackingScreen, null).invokeSuspend(Unit) }
        }
    }

    /** Shows the loaded full-screen native ad in [nativeAdView]; NativeFullScreenShowJob is its body. */
    fun showNativeAdmobFullScreen(
        activity: Activity?,
        nativeAdView: NativeAdmobFullScreenView,
        screen: String,
        preload: Boolean,
        onFailure: () -> Unit,
        onShown: () -> Unit
    ) {
        mainScope.launch(Dispatchers.Main) {
            NativeFullScreenShowJob(activity, this@ConfigAds, nativeAdView, screen, preload, onFailure, onShown, null).invokeSuspend(Unit)
        }
    }

    /**
     * Tracks BEFORE_LOAD, then on the main thread loads the screen's AdMob full-screen native
     * through the shared nativeAdLoader. With no repository, no banner config for the screen or no
     * matching entry, the wrapped onAdsFailToLoad runs and nothing is requested.
     */
    fun loadNativeFullScreenAds(
        activity: Activity?,
        screen: String,
        trackingScreen: String = screen,
        onAdsFailToLoad: (() -> Unit)? = null,
        onAdsLoaded: (() -> Unit)? = null
    ) {
        if (activity == null) return
        AdsTracker.track(activity, ActionAdsName.NATIVE, StatusAdsResult.BEFORE_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name")
        @Suppress("UNCHECKED_CAST") val onAdsFail = OptionalCallbackInvoker(onAdsFailToLoad) as () -> Unit
        mainScope.launch(Dispatchers.Main) {
            // The full-screen native is AdMob's: the first enabled native entry of the screen, else
            // nothing to load.
            val detail = repository?.getBannerDto(screen)?.adsDetails
                ?.firstOrNull { it.adsType == AdsType.NATIVE_AD.value && it.enableAds == true && it.adsName == AdsName.AD_MOB.value }
            if (detail == null) {
                onAdsFail.invoke()
                return@launch
            }
            // adsId is overwritten on the shared loader, so the loader carries the screen of the
            // most recent call.
            nativeAdLoader.adsId = screen
            nativeAdLoader.loadFullScreenNativeAd(
                activity, detail.idAds,
                NativeAdmobFullListener(trackingScreen, onAdsLoaded, onAdsFail, ActionAdsName.NATIVE, AdsName.AD_MOB.value)
            )
        }
    }

    /**
     * Passing true sets mIsFullAdsShowingAds and restarts a 60 s timer that runs
     * mDelayResetFullAdsShowingRunnable, which clears the flag. Removing the pending callback
     * first keeps at most one reset queued, so repeated calls push the deadline out instead of
     * stacking. Passing false cancels that timer and clears the flag at once.
     */
    fun setFullAdsShowing(isAdsShowing: Boolean) {
        Logger.e("ConfigAds_ getData: set mIsFullAdsShowingAds=$isAdsShowing")
        if (isAdsShowing) {
            mIsFullAdsShowingAds = isAdsShowing
            mainHandler?.removeCallbacks(mDelayResetFullAdsShowingRunnable)
            mainHandler?.postDelayed(mDelayResetFullAdsShowingRunnable, 60000L)
        } else {
            mainHandler?.removeCallbacks(mDelayResetFullAdsShowingRunnable)
            mIsFullAdsShowingAds = isAdsShowing
        }
    }

    /**
     * Shows a full ad for screenName after a chain of gates: an activity, no other ad on screen,
     * the minimum gap (except on start screens), no purchase, a per-screen entry, the frequency
     * count and enableAds. Each gate that fails tracks a status and calls runPendingActions, so
     * the caller's follow-up still runs. Past the gates it tries the entry's targetAdsName
     * network, then any ready primary ad, then the backup ads; with nothing ready it requests ads
     * and still runs the pending actions.
     */
    fun showFullAds(
        activity: Activity?,
        screenName: String,
        enableTimeDelay: Long,
        trackingScreenName: String
    ) {
        if (activity == null) return
        AdsTracker.track(
            activity,
            ActionAdsName.FULL,
            StatusAdsResult.BEFORE_SHOW,
            trackingScreenName,
            ActionWithAds.SHOW_ADS,
            "before_show_full_ads_name")

        val context = WeakReference(activity).get()
        if (context == null) {
            Logger.e("ConfigAds_ showFullAds context null")
            AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.ACTIVITY_DESTROY, trackingScreenName, ActionWithAds.SHOW_ADS, "before_show_full_ads_name")
            runPendingActions()
            return
        }
        // Also true for a ready open ad or for a listed ad or app activity in front, not only for
        // a full ad on screen (see isOtherAdsShowing).
        if (isOtherAdsShowing()) {
            AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, trackingScreenName, ActionWithAds.SHOW_ADS, "before_show_full_ads_name")
            runPendingActions()
            Logger.e("ConfigAds_ showFullAds block is ads showing")
            return
        }
        Logger.e("ConfigAds_ showFullAds tracking show FullAds,fullAddshowCount=${fullAdsShowCount}")
        val startTimeShowAds = System.currentTimeMillis()
        // The start screens skip the gap check. Example: enableTimeDelay 500, lastShowFullAdsTime
        // 10 000 and now 10 300 give 300 < 500, so the call is refused as ADS_SHOW_FAST.
        if (screenName != ScreenAds.START.value && screenName != ScreenAds.START_CUSTOM.value) {
            if (startTimeShowAds - lastShowFullAdsTime < enableTimeDelay) {
                setFullAdsShowing(false)
                runPendingActions()
                AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOW_FAST, trackingScreenName, ActionWithAds.SHOW_ADS, "before_show_full_ads_name")
                Logger.e("ConfigAds_ showFullAds block time: ${startTimeShowAds - lastShowFullAdsTime}")
                return
            }
        }
        try {
            if (!PrefsManager.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) &&
                !PrefsManager.getInstance().getBoolean("KEY_APP_PURCHASE", false)
            ) {
                val localFullDto = promoDto?.fullAdsDetails?.firstOrNull { it.screenName == screenName }
                if (localFullDto == null) {
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, trackingScreenName, ActionWithAds.SHOW_ADS, "before_show_full_ads_name")
                    setFullAdsShowing(false)
                    Logger.e("ConfigAds_ showFullAds objsize null ")
                    runPendingActions()
                    return
                }
                // The count rises before the modulo test, so only every nextTimeShow-th call
                // passes: with 3, calls 3, 6 and 9 may show and the others end as
                // RATE_SHOW_ADS_BLOCK. The count also rises for calls that enableAds or a missing
                // ad stops later. A nextTimeShow of 0 makes % throw ArithmeticException, which the
                // catch below turns into EXCEPTION.
                localFullDto.displayTimeCount = localFullDto.displayTimeCount + 1
                if (localFullDto.displayTimeCount % localFullDto.nextTimeShow != 0) {
                    setFullAdsShowing(false)
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.RATE_SHOW_ADS_BLOCK, trackingScreenName, ActionWithAds.SHOW_ADS, "before_show_full_ads_name")
                    runPendingActions()
                    Logger.e("ConfigAds_ showFullAds show time count,first=${localFullDto.firstTimeShow},displayTimeCount=${localFullDto.displayTimeCount},next=${localFullDto.nextTimeShow}")
                    return
                }
                val objAdsActive = localFullDto.enableAds
                if (!objAdsActive) {
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_DISABLE, trackingScreenName, ActionWithAds.SHOW_ADS, "before_show_full_ads_name")
                    setFullAdsShowing(false)
                    Logger.e("ConfigAds_ showFullAds ads disable")
                    runPendingActions()
                    return
                }
                // First tier: the network that the entry names, if that network has an ad ready.
                // setFullAdsShowing(true) runs before the show call, so isOtherAdsShowing already
                // refuses overlapping calls while the manager opens the ad.
                if (localFullDto.targetAdsName == AdsName.AD_IRON.value && IronSource.isInterstitialReady()) {
                    fullAdsShowCount++
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, "target_${AdsName.AD_IRON.value}")
                    setFullAdsShowing(true)
                    mInterstitialAds?.showIronAd(screenName, trackingScreenName)
                    Logger.e("ConfigAds_ showFullAds show AD_IRON")
                    // firstTimeShow only counts down toward 0 here after each handed-off show; no
                    // gate in this class reads it.
                    if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                        localFullDto.firstTimeShow - 1
                    return
                } else if (localFullDto.targetAdsName == AdsName.AD_MANAGER.value && mInterstitialAds?.adManagerAd != null) {
                    fullAdsShowCount++
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, "target_${AdsName.AD_MANAGER.value}")
                    setFullAdsShowing(true)
                    mInterstitialAds?.showAdManagerAd(context, screenName, trackingScreenName)
                    Logger.e("ConfigAds_ showFullAds show ad manager")
                    if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                        localFullDto.firstTimeShow - 1
                    return
                } else if (localFullDto.targetAdsName == AdsName.AD_MOB.value && mInterstitialAds?.admobAd != null) {
                    fullAdsShowCount++
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, "target_${AdsName.AD_MOB.value}")
                    setFullAdsShowing(true)
                    mInterstitialAds?.showAdMobAd(context, screenName, trackingScreenName)
                    Logger.e("ConfigAds_ showFullAds show admod")
                    if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                        localFullDto.firstTimeShow - 1
                    return
                } else if (localFullDto.targetAdsName == AdsName.AD_FAN.value && mInterstitialAds?.fanAd?.isAdLoaded == true) {
                    fullAdsShowCount++
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, "target_${AdsName.AD_FAN.value}")
                    setFullAdsShowing(true)
                    mInterstitialAds?.showFanAd()
                    if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                        localFullDto.firstTimeShow - 1
                    Logger.e("ConfigAds_ showFullAds show AD_FAN")
                    return
                } else if (localFullDto.targetAdsName == AdsName.AD_MAX.value && mInterstitialAds?.maxAd?.isReady == true) {
                    fullAdsShowCount++
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, "target_${AdsName.AD_MAX.value}")
                    setFullAdsShowing(true)
                    mInterstitialAds?.showMaxAd(screenName, trackingScreenName)
                    if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                        localFullDto.firstTimeShow - 1
                    Logger.e("ConfigAds_ showFullAds show AD_MAX")
                    return
                }
                // Second tier: any ready primary ad, in the fixed order AD_IRON, AD_MANAGER,
                // AD_MOB, AD_FAN, AD_MAX. IronSource readiness is the SDK-wide
                // IronSource.isInterstitialReady(), and that ad is shown through the primary
                // manager.
                if (IronSource.isInterstitialReady()) {
                    fullAdsShowCount++
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, AdsName.AD_IRON.value)
                    setFullAdsShowing(true)
                    mInterstitialAds?.showIronAd(screenName, trackingScreenName)
                    Logger.e("ConfigAds_ showFullAds show AD_IRON")
                    if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                        localFullDto.firstTimeShow - 1
                    return
                } else if (mInterstitialAds?.adManagerAd != null) {
                    fullAdsShowCount++
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.value)
                    setFullAdsShowing(true)
                    mInterstitialAds?.showAdManagerAd(context, screenName, trackingScreenName)
                    Logger.e("ConfigAds_ showFullAds show ad manager")
                    if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                        localFullDto.firstTimeShow - 1
                    return
                } else if (mInterstitialAds?.admobAd != null) {
                    fullAdsShowCount++
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.value)
                    setFullAdsShowing(true)
                    mInterstitialAds?.showAdMobAd(context, screenName, trackingScreenName)
                    Logger.e("ConfigAds_ showFullAds show admod")
                    if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                        localFullDto.firstTimeShow - 1
                    return
                } else if (mInterstitialAds?.fanAd?.isAdLoaded == true) {
                    fullAdsShowCount++
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, AdsName.AD_FAN.value)
                    setFullAdsShowing(true)
                    mInterstitialAds?.showFanAd()
                    if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                        localFullDto.firstTimeShow - 1
                    Logger.e("ConfigAds_ showFullAds show AD_FAN")
                    return
                } else if (mInterstitialAds?.maxAd?.isReady == true) {
                    fullAdsShowCount++
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, AdsName.AD_MAX.value)
                    setFullAdsShowing(true)
                    mInterstitialAds?.showMaxAd(screenName, trackingScreenName)
                    if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                        localFullDto.firstTimeShow - 1
                    Logger.e("ConfigAds_ showFullAds show AD_MAX")
                    return
                } else if (mBackupInterstitialAds?.adManagerAd != null) {
                    fullAdsShowCount++
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, "${"backup_"}${AdsName.AD_MANAGER.value}")
                    setFullAdsShowing(true)
                    mBackupInterstitialAds?.showAdManagerAd(context, screenName, trackingScreenName)
                    Logger.e("ConfigAds_ showFullAds show ad manager")
                    if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                        localFullDto.firstTimeShow - 1
                    loadFullAds(context, screenName, isLoadBackupAds = false)
                    return
                } else if (mBackupInterstitialAds?.admobAd != null) {
                    fullAdsShowCount++
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, "${"backup_"}${AdsName.AD_MOB.value}")
                    setFullAdsShowing(true)
                    mBackupInterstitialAds?.showAdMobAd(context, screenName, trackingScreenName)
                    Logger.e("ConfigAds_ showFullAds show admod")
                    if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                        localFullDto.firstTimeShow - 1
                    loadFullAds(context, screenName, isLoadBackupAds = false)
                    return
                } else if (mBackupInterstitialAds?.fanAd?.isAdLoaded == true) {
                    fullAdsShowCount++
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, "${"backup_"}${AdsName.AD_FAN.value}")
                    setFullAdsShowing(true)
                    mBackupInterstitialAds?.showFanAd()
                    if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                        localFullDto.firstTimeShow - 1
                    loadFullAds(context, screenName, isLoadBackupAds = false)
                    Logger.e("ConfigAds_ showFullAds show AD_FAN")
                    return
                } else if (mBackupInterstitialAds?.maxAd?.isReady == true) {
                    fullAdsShowCount++
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, "${"backup_"}${AdsName.AD_MAX.value}")
                    setFullAdsShowing(true)
                    mBackupInterstitialAds?.showMaxAd(screenName, trackingScreenName)
                    if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                        localFullDto.firstTimeShow - 1
                    loadFullAds(context, screenName, isLoadBackupAds = false)
                    Logger.e("ConfigAds_ showFullAds show AD_MAX")
                    return
                } else {
                    // No ad is ready anywhere: both the primary and the backup are requested, and
                    // the waiting actions are allowed to run.
                    AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.ADS_NOT_EXIST, trackingScreenName, ActionWithAds.SHOW_ADS, "before_show_full_ads_name")
                    loadFullAds(context, screenName)
                    Logger.e("ConfigAds_ showFullAds unknonw: no ads found")
                    runPendingActions()
                    return
                }
            } else {
                // Only the purchase flags are tested here; the status name is shared with the
                // network check in loadFullAds.
                AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.NO_INTERNET_OR_PURCHASED, trackingScreenName, ActionWithAds.SHOW_ADS, "before_show_full_ads_name")
                setFullAdsShowing(false)
                Logger.e("ConfigAds_ showFullAds internet")
                runPendingActions()
                return
            }
        } catch (e: Exception) {
            // Any exception from the gates or a manager clears the showing flag and still runs the
            // pending actions.
            AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, trackingScreenName, ActionWithAds.SHOW_ADS, "before_show_full_ads_name")
            setFullAdsShowing(false)
            Logger.e(e.message.toString())
            runPendingActions()
        }
    }

    /**
     * Start-screen variant of showFullAds used by checkShowFullAds. It keeps the activity,
     * other-ad, purchase, entry and enableAds gates but has no minimum gap, no frequency count and
     * no target-network tier. callback runs synchronously when an ad is handed off (after
     * showIronAd for AD_IRON, before the show call for the others), which is how the caller learns
     * that an ad was shown; backup shows here trigger no reload.
     */
    private fun showFirstAds(
        activity: Activity?,
        screenName: String,
        trackingScreenName: String,
        callback: (() -> Unit)?
    ) {
        // Built before the tracking call; a null activity gives null here and ends in the
        // ACTIVITY_DESTROY branch.
        val context = WeakReference(activity).get()
        AdsTracker.track(
            activity,
            ActionAdsName.FULL,
            StatusAdsResult.BEFORE_SHOW,
            trackingScreenName,
            ActionWithAds.SHOW_ADS,
            "before_show_first_ads_name")
        if (context == null) {
            Logger.e("ConfigAds_ showFullAds context null")
            AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.ACTIVITY_DESTROY, trackingScreenName, ActionWithAds.SHOW_ADS, "before_show_first_ads_name")
            runPendingActions()
            return
        }
        if (isOtherAdsShowing()) {
            AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, trackingScreenName, ActionWithAds.SHOW_ADS, "before_show_first_ads_name")
            runPendingActions()
            Logger.e("ConfigAds_ showFullAds block is ads showing")
            return
        }
        Logger.e("ConfigAds_ showFullAds tracking show FullAds,fullAddshowCount=${fullAdsShowCount}")
        try {
            if (PrefsManager.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) ||
                PrefsManager.getInstance().getBoolean("KEY_APP_PURCHASE", false)
            ) {
                AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.NO_INTERNET_OR_PURCHASED, trackingScreenName, ActionWithAds.SHOW_ADS, "before_show_first_ads_name")
                setFullAdsShowing(false)
                Logger.e("ConfigAds_ showFullAds internet")
                runPendingActions()
                return
            }
            val localFullDto = promoDto?.fullAdsDetails?.firstOrNull { it.screenName == screenName }
            if (localFullDto == null) {
                AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, trackingScreenName, ActionWithAds.SHOW_ADS, "before_show_first_ads_name")
                setFullAdsShowing(false)
                Logger.e("ConfigAds_ showFullAds objsize null ")
                runPendingActions()
                return
            }
            val objAdsActive = localFullDto.enableAds
            if (!objAdsActive) {
                AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_DISABLE, trackingScreenName, ActionWithAds.SHOW_ADS, "before_show_first_ads_name")
                setFullAdsShowing(false)
                Logger.e("ConfigAds_ showFullAds ads disable")
                runPendingActions()
                return
            }

            // Fixed order AD_IRON, AD_MANAGER, AD_MOB, AD_FAN, AD_MAX, then backup AD_MANAGER,
            // AD_MOB, AD_FAN, AD_MAX, the same order as the second and third tiers of showFullAds.
            if (IronSource.isInterstitialReady()) {
                fullAdsShowCount++
                setFullAdsShowing(true)
                AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, AdsName.AD_IRON.value)
                mInterstitialAds?.showIronAd(screenName, trackingScreenName)
                callback?.invoke()
                Logger.e("ConfigAds_ showFullAds show AD_IRON")
                if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                    localFullDto.firstTimeShow - 1
                return
            } else if (mInterstitialAds?.adManagerAd != null) {
                fullAdsShowCount++
                setFullAdsShowing(true)
                AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.value)
                callback?.invoke()
                mInterstitialAds?.showAdManagerAd(context, screenName, trackingScreenName)
                Logger.e("ConfigAds_ showFullAds show ad manager")
                if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                    localFullDto.firstTimeShow - 1
                return
            } else if (mInterstitialAds?.admobAd != null) {
                fullAdsShowCount++
                setFullAdsShowing(true)
                AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.value)
                callback?.invoke()
                mInterstitialAds?.showAdMobAd(context, screenName, trackingScreenName)
                Logger.e("ConfigAds_ showFullAds show admod")
                if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                    localFullDto.firstTimeShow - 1
                return
            } else if (mInterstitialAds?.fanAd?.isAdLoaded == true) {
                fullAdsShowCount++
                setFullAdsShowing(true)
                AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, AdsName.AD_FAN.value)
                callback?.invoke()
                mInterstitialAds?.showFanAd()
                if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                    localFullDto.firstTimeShow - 1
                Logger.e("ConfigAds_ showFullAds show AD_FAN")
                return
            } else if (mInterstitialAds?.maxAd?.isReady == true) {
                fullAdsShowCount++
                setFullAdsShowing(true)
                AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, AdsName.AD_MAX.value)
                callback?.invoke()
                mInterstitialAds?.showMaxAd(screenName, trackingScreenName)
                if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                    localFullDto.firstTimeShow - 1
                Logger.e("ConfigAds_ showFullAds show AD_MAX")
                return
            } else if (mBackupInterstitialAds?.adManagerAd != null) {
                fullAdsShowCount++
                setFullAdsShowing(true)
                AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, "backup_${AdsName.AD_MANAGER.value}")
                callback?.invoke()
                mBackupInterstitialAds?.showAdManagerAd(context, screenName, trackingScreenName)
                Logger.e("ConfigAds_ showFullAds show ad manager")
                if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                    localFullDto.firstTimeShow - 1
                return
            } else if (mBackupInterstitialAds?.admobAd != null) {
                fullAdsShowCount++
                setFullAdsShowing(true)
                AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, "backup_${AdsName.AD_MOB.value}")
                callback?.invoke()
                mBackupInterstitialAds?.showAdMobAd(context, screenName, trackingScreenName)
                Logger.e("ConfigAds_ showFullAds show admod")
                if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                    localFullDto.firstTimeShow - 1
                return
            } else if (mBackupInterstitialAds?.fanAd?.isAdLoaded == true) {
                fullAdsShowCount++
                setFullAdsShowing(true)
                AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, "backup_${AdsName.AD_FAN.value}")
                callback?.invoke()
                mBackupInterstitialAds?.showFanAd()
                if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                    localFullDto.firstTimeShow - 1
                Logger.e("ConfigAds_ showFullAds show AD_FAN")
                return
            } else if (mBackupInterstitialAds?.maxAd?.isReady == true) {
                fullAdsShowCount++
                setFullAdsShowing(true)
                AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.START_SHOW, trackingScreenName, ActionWithAds.SHOW_ADS, "backup_${AdsName.AD_MAX.value}")
                callback?.invoke()
                mBackupInterstitialAds?.showMaxAd(screenName, trackingScreenName)
                if (localFullDto.firstTimeShow > 0) localFullDto.firstTimeShow =
                    localFullDto.firstTimeShow - 1
                Logger.e("ConfigAds_ showFullAds show AD_MAX")
                return
            }
            AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.ADS_NOT_EXIST, trackingScreenName, ActionWithAds.SHOW_ADS, "before_show_first_ads_name")
            loadFullAds(context, screenName)
            Logger.e("ConfigAds_ showFullAds unknonw: no ads found")
            runPendingActions()
        } catch (e: Exception) {
            AdsTracker.track(activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, trackingScreenName, ActionWithAds.SHOW_ADS, "before_show_first_ads_name")
            setFullAdsShowing(false)
            Logger.e(e.message.toString())
            runPendingActions()
        }
    }

    /**
     * Copies disable_show_first_ads into prefs, then handles cache_config. When its forgeUpdate
     * flag is set and more than 3600 s have passed since CACHE_ADS_TIME, the remote JSON replaces
     * CACHE_ADS_DTO, the time becomes -1 and remote config is reset. The errors of each step are
     * swallowed or logged, so this method never throws.
     */
    fun checkForgeUpdateCache() {
        var forgeUpdate = false
        try {
            val disableShowFirstAds = mRemoteConfig?.getBoolean("disable_show_first_ads") ?: false
            PrefsManager.getInstance().putBoolean("ADS_KEY_DISABLE_SHOW_FIRST_ADS", disableShowFirstAds)
        } catch (e: Exception) {
        }
        try {
            val jsonCache = mRemoteConfig?.getString("cache_config") ?: ""
            if (!jsonCache.isBlank()) {
                val cacheDto = Gson().fromJson(jsonCache, CacheDto::class.java)
                // A stored or missing time of -1 makes currentTime - lastTimeCache exceed 3600 for
                // any positive current time, so until CACHE_ADS_TIME is rewritten, every call with
                // forgeUpdate set forces the update again.
                val lastTimeCache = PrefsManager.getInstance().preferences?.getLong("CACHE_ADS_TIME", -1L) ?: -1L
                val currentTime = System.currentTimeMillis() / 1000
                // Times are in seconds. CACHE_ADS_TIME is written back as -1 here, and the next
                // CacheConfigLoader.load sets it to that load's time, so a forced update is
                // applied again only 3600 s after that.
                if (cacheDto.forgeUpdate && (currentTime - lastTimeCache) > 3600L) {
                    PrefsManager.getInstance().putString("CACHE_ADS_DTO", jsonCache)
                    val editor = PrefsManager.getInstance().preferences?.edit()
                    editor?.putLong("CACHE_ADS_TIME", -1L)
                    editor?.apply()
                    // FirebaseRemoteConfig.reset() deletes the activated, fetched and default
                    // values, so until the next fetch and defaults the getters return static
                    // defaults.
                    mRemoteConfig?.reset()
                    forgeUpdate = true
                }
            }
            Logger.e("ConfigAds_ RemoteConfig checkForgeUpdateCache,forgeUpdate=$forgeUpdate")
        } catch (e: Exception) {
            Logger.e("ConfigAds_ RemoteConfig checkForgeUpdateCache, error:${e.message}")
        }
    }

    /**
     * Shows the start screen's first ad; with ad removal bought, onAdsFail runs at once. For a
     * first type other than OPEN_AD with per-screen entries it delegates to showFirstAds for
     * START; without entries it runs its own chain (AD_IRON, AD_MOB, AD_FAN, AD_MAX, AD_MANAGER,
     * then backup AD_MOB, AD_FAN, AD_MAX, AD_MANAGER) and nulls each shown non-IronSource ad's
     * reference so it cannot be chosen twice. For OPEN_AD it shows a forced-bid IronSource
     * interstitial or hands over to showFirstOpenAds.
     */
    fun checkShowFullAds(
        activity: Activity?, onAdsDone: () -> Unit, onAdsFail: () -> Unit
    ) {
        if (activity == null) return
        if (PrefsManager.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) ||
            PrefsManager.getInstance().getBoolean("KEY_APP_PURCHASE", false)
        ) {
            onAdsFail.invoke()
            Logger.e("ConfigAds_ checkShowFullAds, IsPurchase")
            return
        }
        isFullscreenAdClosed = false
        isInterstitialAdClosed = false
        if (mFirstTimeShowAdsType != FirstAdsType.OPEN_AD.value) {
            Logger.e("ConfigAds_ jdoe,checkShowFullAds1")
            val fullAdsDetails = promoDto?.fullAdsDetails
            if (!fullAdsDetails.isNullOrEmpty()) {
                // showFirstAds calls back synchronously when it hands an ad off, so isShown is
                // final when that call returns; false means every gate or readiness check failed.
                var isShown = false
                showFirstAds(
                    activity, ScreenAds.START.value, "start_app", { isShown = true }
                )
                if (!isShown) onAdsFail.invoke()
            } else {
                val scrName = ScreenAds.START.value
                mIsFirstTimeShowAds = false
                val context = WeakReference(activity).get()
                if (context == null) {
                    onAdsFail.invoke()
                } else {
                    try {
                        mAdFlowActions = CommonAdsAction { }
                        if (IronSource.isInterstitialReady()) {
                            setFullAdsShowing(true)
                            mInterstitialAds?.showIronAd(scrName, "start_app")
                        } else if (mInterstitialAds?.admobAd != null) {
                            setFullAdsShowing(true)
                            mInterstitialAds?.showAdMobAd(context, scrName, "start_app")
                            mInterstitialAds?.admobAd = null
                        } else if (mInterstitialAds?.fanAd?.isAdLoaded == true) {
                            setFullAdsShowing(true)
                            mInterstitialAds?.showFanAd()
                            mInterstitialAds?.fanAd = null
                        } else if (mInterstitialAds?.maxAd?.isReady == true) {
                            setFullAdsShowing(true)
                            mInterstitialAds?.showMaxAd(scrName, "start_app")
                            mInterstitialAds?.maxAd = null
                        } else if (mInterstitialAds?.adManagerAd != null) {
                            setFullAdsShowing(true)
                            mInterstitialAds?.showAdManagerAd(context, scrName, "start_app")
                            mInterstitialAds?.adManagerAd = null
                        } else if (mBackupInterstitialAds?.admobAd != null) {
                            setFullAdsShowing(true)
                            mBackupInterstitialAds?.showAdMobAd(context, scrName, "start_app")
                            mBackupInterstitialAds?.admobAd = null
                        } else if (mBackupInterstitialAds?.fanAd?.isAdLoaded == true) {
                            setFullAdsShowing(true)
                            mBackupInterstitialAds?.showFanAd()
                            mBackupInterstitialAds?.fanAd = null
                        } else if (mBackupInterstitialAds?.maxAd?.isReady == true) {
                            setFullAdsShowing(true)
                            mBackupInterstitialAds?.showMaxAd(scrName, "start_app")
                            mBackupInterstitialAds?.maxAd = null
                        } else if (mBackupInterstitialAds?.adManagerAd != null) {
                            setFullAdsShowing(true)
                            mBackupInterstitialAds?.showAdManagerAd(context, scrName, "start_app")
                            mBackupInterstitialAds?.adManagerAd = null
                        } else {
                            mAdFlowActions = null
                            onAdsFail.invoke()
                        }
                    } catch (e: Exception) {
                        // An exception is only logged here; neither callback runs.
                        Logger.e("ConfigAds_ showExitFullAds, ${e.stackTraceToString()}")
                    }
                }
            }
        } else {
            val enableForceBidIron = runCatching {
                mOtherConfigData["enable_force_bid_inter_iron"] as Boolean
            }.getOrDefault(false)
            Logger.e("ConfigAds_ jdoe,checkShowFullAds2")
            // Same forced-bid rule as in checkExitsFullOrOpenAds: a ready IronSource interstitial
            // replaces the open ad, and the logged event records which path ran.
            if (enableForceBidIron && mInterstitialAds != null && IronSource.isInterstitialReady()) {
                Logger.e("ConfigAds_ jdoe,checkShowFullAds2 enable show iron ads")
                setFullAdsShowing(true)
                mInterstitialAds?.showIronAd(ScreenAds.START.value, "start_app")
                AdsTracker.logEvent(
                    activity, TrackingEventName.FLOW_CUSTOM_FIRST_ADS_INTER,
                    "action_name" to "start_show_first_ads", "action_type" to "show_inter_iron"
                )
                return
            }
            AdsTracker.logEvent(
                activity, TrackingEventName.FLOW_CUSTOM_FIRST_ADS_INTER,
                "action_name" to "start_show_first_ads", "action_type" to "show_open"
            )
            // showFirstOpenAds launches a coroutine of its own; onAdsFail reaches it for the
            // no-manager case, the no-item case and onStop.
            mainScope.launch(Dispatchers.Main) { showFirstOpenAds(activity, onAdsFail) }
        }
    }

    /**
     * True when the foreground activity's class name contains any of the listed substrings: ad SDK
     * activities plus a few app screens (PDF reader, premium and uninstall dialog classes), which
     * are then treated as covering the app like an ad. The match is a case-sensitive substring
     * search, and a null or blank name gives false.
     */
    fun isContainAdsActivity(): Boolean {
        val name = AppLifecycleTracker.companion.getInstance()?.currentActivity?.get()?.javaClass?.name
        Logger.e("ConfigAds_ OtherAdsShowing,containAdsActivity name=$name")
        if (name.isNullOrEmpty() || name.isBlank()) return false
        return name.contains("ads.AdActivity") || name.contains("facebook") || name.contains("UnInstallDialog") || name.contains(
            "bytedance"
        ) || name.contains("iron") || name.contains("applovin") || name.contains("mbridge") || name.contains(
            "chartboost"
        ) || name.contains("vungle") || name.contains("adcolony") || name.contains("unity3d") || name.contains(
            "hyprmx"
        ) || name.contains("inmobi") || name.contains("tapjoy") || name.contains("AppLovin") || name.contains(
            "AppLovinFullscreenActivity"
        ) || name.contains("PDFReaderDirectorActivity") || name.contains("PDFReaderOpenDeviceActivity") || name.contains(
            "PremiumActivity"
        )
    }

    /**
     * Reads every ad key from remote config and turns it into state. Each JSON value is parsed
     * with Gson; an empty string parses to null, and then, as on a parse error, the copy already
     * in the repository is used. The results go to promoDto and mOtherAdsDto,
     * AllRemoteConfigAction is started, and non-empty results are written back to the repository
     * for the next start. An exception is logged, and fields not yet assigned keep their earlier
     * values.
     */
    suspend fun getAllRemoteConfig(context: Context) {
        var bannerList: List<BannerAdsDto> = emptyList()
        var openAdsConfig: OpenAdsDetails? = null
        try {
            val disableShowFirstAds = mRemoteConfig?.getBoolean("disable_show_first_ads") ?: false
            PrefsManager.getInstance().putBoolean("ADS_KEY_DISABLE_SHOW_FIRST_ADS", disableShowFirstAds)
        } catch (e: Exception) {
        }
        try {
            AdsTracker.logCustomEvent(context, "action_name" to "remote_config_start_get_data")
            val remoteJsonOtherAds = mRemoteConfig?.getString("other_ads_config") ?: ""
            // Blank values, which the getter also returns for a key with no value and no default,
            // fall back to OPEN_AD.
            var adsType = mRemoteConfig?.getString("first_ads_type") ?: FirstAdsType.OPEN_AD.value
            if (adsType.isBlank()) adsType = FirstAdsType.OPEN_AD.value
            mFirstTimeShowAdsType = adsType
            val remoteJsonCacheAds = mRemoteConfig?.getString("cache_config") ?: ""
            // The default registered in init covers a missing key; the 500 here applies only when
            // remote config was never set up.
            mShowFullAdsMinTime = mRemoteConfig?.getLong("block_time_show_full_ads") ?: 500L
            // Only a non-blank cache_config overwrites the stored CACHE_ADS_DTO.
            if (remoteJsonCacheAds.isNotBlank()) {
                PrefsManager.getInstance().putString("CACHE_ADS_DTO", remoteJsonCacheAds)
            }

            // Values cached locally, used when the remote ones are missing or malformed
            val localFullDto = repository?.getFullDto()
            val localOpenDto = repository?.getOpenAdsDto()
            val localBannerList = repository?.getAllBanner()
            val localRewardedList = repository?.getAllRewarded()
            val localUserList = repository?.getAllUserBilling()
            val localOtherDto = repository?.getOtherDto()

            val remoteJsonFullAds = mRemoteConfig?.getString("full_ads_config") ?: ""
            val remoteJsonOpenAds = mRemoteConfig?.getString("open_ads_config") ?: ""
            val remoteJsonRewardedAds = mRemoteConfig?.getString("rewarded_ads_config") ?: ""
            val remoteJsonPurchaseUserIgnore = mRemoteConfig?.getString("purchase_user_ignore") ?: ""
            val remoteJsonBannerAds = mRemoteConfig?.getString("banner_ads_config") ?: ""
            val remoteJsonBackupFullAds = mRemoteConfig?.getString("backup_full_ads_config") ?: ""
            val disablePremium = mRemoteConfig?.getBoolean("disable_premium") ?: false
            val remoteJsonOtherConfig = mRemoteConfig?.getString("other_config_data") ?: ""

            // Accepted only with a non-blank id and network name; it then replaces mSecondFullDto
            // and is saved as BACKUP_FULL_ADS_DTO, and otherwise the built-in fallback stays.
            val backupFullDto = try {
                Gson().fromJson(remoteJsonBackupFullAds, BackUpAdsDto::class.java)
            } catch (e: Exception) {
                null
            }
            // When parsing fails, the previous map and the saved KEY_OTHER_CONFIG_DATA stay
            // unchanged.
            runCatching {
                mOtherConfigData = Gson().fromJson<HashMap<String, Any>>(
                    remoteJsonOtherConfig,
                    HashMap::class.java
                )
                PrefsManager.getInstance().putString("KEY_OTHER_CONFIG_DATA", remoteJsonOtherConfig)
            }
            if (backupFullDto != null && !backupFullDto.idAds.isBlank() && !backupFullDto.adsName.isBlank()) {
                mSecondFullDto = backupFullDto
                PrefsManager.getInstance().putString("BACKUP_FULL_ADS_DTO", remoteJsonBackupFullAds)
            }
            PrefsManager.getInstance().putBoolean("ADS_KEY_DISABLE_PREMIUM", disablePremium)

            // Remote JSON wins; an empty value (Gson gives null) or a parse error falls back to
            // the stored config, which can itself be null. The same pattern repeats below, where
            // the list configs end at an empty list instead of null.
            val fullAdsConfig = try {
                Gson().fromJson(remoteJsonFullAds, FullAdsDto::class.java) ?: localFullDto
            } catch (_: Exception) {
                localFullDto
            }
            openAdsConfig =
                try {
                    Gson().fromJson(remoteJsonOpenAds, OpenAdsDetails::class.java) ?: localOpenDto
                } catch (_: Exception) {
                    localOpenDto
                }
            val listAdsRewarded: List<RewardedAdsDto> =
                try {
                    Gson().fromJson<ArrayList<RewardedAdsDto>>(
                        remoteJsonRewardedAds,
                        object : TypeToken<ArrayList<RewardedAdsDto>>() {}.type
                    ) ?: localRewardedList ?: ArrayList()
                } catch (_: Exception) {
                    localRewardedList ?: ArrayList()
                }
            bannerList =
                try {
                    Gson().fromJson<ArrayList<BannerAdsDto>>(
                        remoteJsonBannerAds,
                        object : TypeToken<ArrayList<BannerAdsDto>>() {}.type
                    ) ?: localBannerList ?: ArrayList()
                } catch (e: Exception) {
                    Logger.e("cccccc,${e.message}")
                    localBannerList ?: ArrayList()
                }
            // purchase_user_ignore is parsed into billing records the same way; a non-empty list
            // is stored below for getListUserBilling and restorePurchase to read.
            val listUser: List<UserBillingDto> =
                try {
                    Gson().fromJson<ArrayList<UserBillingDto>>(
                        remoteJsonPurchaseUserIgnore,
                        object : TypeToken<ArrayList<UserBillingDto>>() {}.type
                    ) ?: localUserList ?: ArrayList()
                } catch (_: Exception) {
                    localUserList ?: ArrayList()
                }
            val otherAdsConfig =
                try {
                    // A null remote value falls back to the stored copy and then to the current
                    // mOtherAdsDto; a parse error uses the stored copy alone.
                    Gson().fromJson(remoteJsonOtherAds, OtherAdsDto::class.java) ?: localOtherDto ?: mOtherAdsDto
                } catch (_: Exception) {
                    localOtherDto
                }

            // promoDto and mOtherAdsDto change here, before the database writes below, so load and
            // show calls from this point on already use the new values.
            promoDto = fullAdsConfig
            mOtherAdsDto = otherAdsConfig
            // AllRemoteConfigAction is driven on mainScope with the IO dispatcher by calling
            // invokeSuspend directly; this method does not wait for it.
            mainScope.launch(Dispatchers.IO) { AllRemoteConfigAction(this@ConfigAds, null).invokeSuspend(Unit) }
            localOpenDto?.itemAds?.firstOrNull { it.screenName == ScreenAds.IN_APP.value }
            Logger.e("ConfigAds_ getAllRemoteConfig : ${fullAdsConfig != null}")
            PrefsManager.getInstance().putString("FIRST_ADS_TYPE", adsType)

            // Cache the ad configs in the local db
            if (fullAdsConfig != null) repository?.insertFull(fullAdsConfig)
            if (openAdsConfig != null) repository?.insertOpen(openAdsConfig)
            if (bannerList.isNotEmpty()) repository?.insertAllBanner(bannerList)
            // BLOCK_TIME_FILL_ADS goes to the private KEY_APP preferences file (mode 0), separate
            // from PrefsManager.
            val editor = context.getSharedPreferences("KEY_APP", 0).edit()
            editor.putLong("BLOCK_TIME_FILL_ADS", mShowFullAdsMinTime)
            editor.apply()
            if (listAdsRewarded.isNotEmpty()) repository?.insertAllRewarded(listAdsRewarded)
            if (listUser.isNotEmpty()) repository?.insertAllUserBilling(listUser)
            if (otherAdsConfig != null) repository?.insertOther(otherAdsConfig)
            // If any of the three main keys came back blank, remote config is reset after the
            // values have been stored.
            if (remoteJsonBannerAds.isBlank() || remoteJsonFullAds.isBlank() || remoteJsonOpenAds.isBlank()) {
                mRemoteConfig?.reset()
            }

            // Runs last, so a forced cache update sees the values just read and may reset remote
            // config again.
            checkForgeUpdateCache()
            AdsTracker.logCustomEvent(context, "action_name" to "remote_config_success_get_data")
        } catch (e: Exception) {
            AdsTracker.logCustomEvent(context, "action_name" to "remote_config_exception_get_data")
            CrashLogger.log("ConfigAds_ getAllRemoteConfig:Exception: ${e.stackTraceToString()}")
        }
        if (promoDto == null && openAdsConfig == null && bannerList.isEmpty()) return
    }

    /**
     * Looks up the screen's banner config on the main thread; callbackDone runs only when an entry
     * exists.
     */
    fun getBannerAds(screen: String, callbackDone: (BannerAdsDto) -> Unit) {
        mainScope.launch(Dispatchers.Main) { repository?.getBannerDto(screen)?.let(callbackDone) }
    }

    /**
     * Calls callbackDone once for each stored banner config, in repository order, on the main
     * thread.
     */
    fun getAllBannerAds(callbackDone: (BannerAdsDto) -> Unit) {
        mainScope.launch(Dispatchers.Main) { repository?.getAllBanner()?.forEach(callbackDone) }
    }

    /**
     * getOpenAds supplies the stored open-ad config; callbackDone runs only for a non-null value.
     */
    fun getOpenAdsDetails(
        callbackDone: (OpenAdsDetails) -> Unit
    ) {
        mainScope.launch(Dispatchers.Main) { getOpenAds { it?.let(callbackDone) } }
    }

    /**
     * All five getters follow the same rule: the other_ads_config entry wins when its idAds is not
     * blank, else the built-in unit is used. Example: otherBanner missing or with a blank id gives
     * mSecondBannerDto, and a non-blank id gives otherBanner.
     */
    fun getBackupBannerDto(): BackUpAdsDto {
        return if (mOtherAdsDto?.otherBanner?.idAds.isNullOrBlank()) mSecondBannerDto
        else mOtherAdsDto?.otherBanner ?: mSecondBannerDto
    }

    fun getBackupFullDto(): BackUpAdsDto {
        return if (mOtherAdsDto?.otherFull?.idAds.isNullOrBlank()) mSecondFullDto
        else mOtherAdsDto?.otherFull ?: mSecondFullDto
    }

    fun getBackupNativeDto(): BackUpAdsDto {
        return if (mOtherAdsDto?.otherNative?.idAds.isNullOrBlank()) mSecondNativeDto
        else mOtherAdsDto?.otherNative ?: mSecondNativeDto
    }

    fun getBackupNativeBannerDto(): BackUpAdsDto {
        return if (mOtherAdsDto?.otherNativeBanner?.idAds.isNullOrBlank()) mSecondNativeBannerDto
        else mOtherAdsDto?.otherNativeBanner ?: mSecondNativeBannerDto
    }

    fun getBackupOpenDto(): BackUpAdsDto {
        return if (mOtherAdsDto?.otherOpen?.idAds.isNullOrBlank()) mSecondOpenDto
        else mOtherAdsDto?.otherOpen ?: mSecondOpenDto
    }

    /**
     * Runs the waiting full-ad action and then the open-ad action, clearing each after it runs,
     * unless an ad still counts as on screen; in that case both wait for a later call. An action
     * that stores a new pending full-ad action of its own has it cleared by the line right after
     * it.
     */
    fun runPendingActions() {
        val openAdsManager = mOpenAdsManager
        // When mFirstTimeShowAdsType equals AdsType.OPEN_AD.value and an open manager exists, only
        // its hasReadyAd decides; otherwise the wider isOtherAdsShowing check does.
        val adsIsShowing = if (mFirstTimeShowAdsType == AdsType.OPEN_AD.value && openAdsManager != null) {
            openAdsManager.hasReadyAd()
        } else {
            isOtherAdsShowing()
        }
        if (adsIsShowing) return
        mFullAdsDelayAction?.action?.invoke()
        mFullAdsDelayAction = null
        mOpenAdsDelayAction?.action?.invoke()
        mOpenAdsDelayAction = null
    }

    /**
     * Checks readiness only and shows nothing. It calls onShowInter and returns true for the first
     * ready ad among AD_IRON (SDK-wide), primary AD_MOB, AD_FAN, AD_MAX, AD_MANAGER, then backup
     * AD_MANAGER, AD_MOB, AD_FAN, AD_MAX; otherwise it calls onFailToShowInter and returns false.
     * Exactly one callback runs.
     */
    fun tryShowInterstitial(
        onShowInter: (() -> Unit)?, onFailToShowInter: (() -> Unit)?
    ): Boolean {
        if (IronSource.isInterstitialReady()) {
            onShowInter?.invoke()
            return true
        } else if (mInterstitialAds?.admobAd != null) {
            onShowInter?.invoke()
            return true
        } else if (mInterstitialAds?.fanAd?.isAdLoaded == true) {
            onShowInter?.invoke()
            return true
        } else if (mInterstitialAds?.maxAd?.isReady == true) {
            onShowInter?.invoke()
            return true
        } else if (mInterstitialAds?.adManagerAd != null) {
            onShowInter?.invoke()
            return true
        } else if (mBackupInterstitialAds?.adManagerAd != null) {
            onShowInter?.invoke()
            return true
        } else if (mBackupInterstitialAds?.admobAd != null) {
            onShowInter?.invoke()
            return true
        } else if (mBackupInterstitialAds?.fanAd?.isAdLoaded == true) {
            onShowInter?.invoke()
            return true
        } else if (mBackupInterstitialAds?.maxAd?.isReady == true) {
            onShowInter?.invoke()
            return true
        } else {
            onFailToShowInter?.invoke()
            return false
        }
    }

    /**
     * Creates each missing manager once, and later calls keep the existing ones, except
     * mBannerAdManager, which is replaced on every call. The interstitial managers come from
     * InterstitialAdManager's shared slots under its companion lock, so a listener built here, and
     * the activity it holds, is used only when this call creates the manager.
     */
    fun initAds(activity: Activity?, enablePrefetchAds: Boolean) {
        if (mOpenAdsManager == null) {
            val openAdsManager = AppOpenManager.Companion.getInstance(AppLifecycleTracker.companion.getInstance().application)
            mOpenAdsManager = openAdsManager
            // One AdsLoadListener2 and one ConfigAdsListener serve both adMobManager and
            // adMaxManager of the open manager, so both report to this object in the same way.
            val openAdsListener = AdsLoadListener2(this)
            val admobFullAdsListener = openAdsManager.adMobManager
            admobFullAdsListener?.adsCallback = openAdsListener
            val maxFullAdsListener = openAdsManager.adMaxManager
            maxFullAdsListener?.adsCallback = openAdsListener
            val changeFullAdsStatusCallback = ConfigAdsListener(this)
            admobFullAdsListener?.lifecycleCallbacks = changeFullAdsStatusCallback
            maxFullAdsListener?.lifecycleCallbacks = changeFullAdsStatusCallback
        }
        if (mInterstitialAds == null) {
            val isShowActivityDestroyed = Ref.IntRef()
            val interstitialListener = FullAdsListener(this, activity, isShowActivityDestroyed)
            mInterstitialAds = synchronized(InterstitialAdManager.companion) {
                InterstitialAdManager.primaryInstance
                    ?: InterstitialAdManager(interstitialListener).also { InterstitialAdManager.primaryInstance = it }
            }
        }
        if (mBackupInterstitialAds == null) {
            val backupInterstitialListener = BackupInterstitialListener(this, activity)
            mBackupInterstitialAds = synchronized(InterstitialAdManager.companion) {
                InterstitialAdManager.secondaryInstance
                    ?: InterstitialAdManager(backupInterstitialListener).also { InterstitialAdManager.secondaryInstance = it }
            }
        }
        // The prefetch manager is created only on request and, like the interstitials, is shared
        // through AdsLoadManager.instance under a lock.
        if (enablePrefetchAds && mAdsLoadManager == null) {
            val adsLoadListener = AdsLoadListener2(this)
            mAdsLoadManager = synchronized(AdsLoadManager) {
                AdsLoadManager.instance
                    ?: AdsLoadManager(adsLoadListener).also { AdsLoadManager.instance = it }
            }
        }

        mBannerAdManager = BannerAdManager()
    }

    /**
     * True if a manager is showing an interstitial, mIsFullAdsShowingAds is set, the open
     * manager's hasReadyAd() is true, or isContainAdsActivity matches. A ready open ad is
     * therefore enough to refuse full ads.
     */
    fun isOtherAdsShowing(): Boolean {
        val name = AppLifecycleTracker.companion.getInstance()?.currentActivity?.get()?.javaClass?.name
        Logger.e("ConfigAds_ OtherAdsShowing,name=$name")
        var result: Boolean = mInterstitialAds?.isAdsShowing == true || mBackupInterstitialAds?.isAdsShowing == true ||
                mIsFullAdsShowingAds || mOpenAdsManager?.hasReadyAd() == true || isContainAdsActivity()
        Logger.e("OtherAdsShowing,name=$name,interstitialAdsShow=${mInterstitialAds?.isAdsShowing},mIsFullAdsShowingAds=$mIsFullAdsShowingAds, mOpenAdsManagershow=${mOpenAdsManager?.hasReadyAd()},containAdsNam=${isContainAdsActivity()}")

        return result
    }

    /**
     * Loads a banner into the customBanner_banner slot of container. Without network it reports
     * failure; otherwise it shows the banner slot, hides the two native slots and hands off to
     * loadBannerAdsCoroutine on the main thread. The failure wrapper always hides container before
     * calling onAdsFailToLoad.
     */
    fun loadBannerAds(
        activity: Activity?,
        container: ViewGroup?,
        screen: String,
        trackingScreen: String,
        onAdsFailToLoad: (() -> Unit)?,
        onAdsLoaded: (() -> Unit)?
    ) {
        if (activity == null) return
        val onAdsFail: () -> Unit = {
            container?.visibility = View.GONE
            onAdsFailToLoad?.invoke()
        }
        AdsTracker.track(
            activity, ActionAdsName.BANNER, StatusAdsResult.BEFORE_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            "before_load_ads_name"
        )
        val isNetworkAvailable = NetworkUtils.isNetworkAvailable(activity)
        if (!isNetworkAvailable) {
            AdsTracker.track(
                activity, ActionAdsName.BANNER, StatusAdsResult.NO_INTERNET,
                trackingScreen,
                ActionWithAds.LOAD_ADS,
                "before_load_ads_name"
            )
            onAdsFail.invoke()
            return
        }
        AdsTracker.track(
            activity, ActionAdsName.BANNER, StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            "before_load_ads_name"
        )
        // container is expected to hold three slots with these ids; a missing slot is skipped by
        // the ?. calls.
        val bannerLayoutNative = container?.findViewById<ViewGroup?>(R.id.customBanner_nativeBanner)
        val bannerLayout = container?.findViewById<ViewGroup?>(R.id.customBanner_banner)
        val bannerLayoutNativeAds = container?.findViewById<ViewGroup?>(R.id.customBanner_nativeAds)
        bannerLayout?.visibility = View.VISIBLE
        bannerLayoutNative?.visibility = View.GONE
        bannerLayoutNativeAds?.visibility = View.GONE
        mainScope.launch(Dispatchers.Main) {
            loadBannerAdsCoroutine(this@ConfigAds, screen, activity, container, trackingScreen, onAdsFail, onAdsLoaded ?: {})
        }
    }

    /**
     * Shows the native-banner slot, hides the other two and leaves the load to
     * LoadNativeBannerAdsJob. Unlike loadBannerAds, this method has no tracking, no network check
     * and no hiding of container on failure.
     */
    fun loadNativeBanner(
        activity: Activity?,
        container: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        onAdsFailToLoad: (() -> Unit)?,
        onAdsLoaded: (() -> Unit)?
    ) {
        if (activity == null) return
        val context = WeakReference(activity).get()
        if (context == null) {
            onAdsFailToLoad?.invoke()
            return
        }
        val bannerLayoutNative = container?.findViewById<ViewGroup?>(R.id.customBanner_nativeBanner)
        val bannerLayout = container?.findViewById<ViewGroup?>(R.id.customBanner_banner)
        val bannerLayoutNativeAds = container?.findViewById<ViewGroup?>(R.id.customBanner_nativeAds)
        bannerLayoutNative?.visibility = View.VISIBLE
        bannerLayout?.visibility = View.GONE
        bannerLayoutNativeAds?.visibility = View.GONE
        mainScope.launch(Dispatchers.Main) {
            LoadNativeBannerAdsJob(
                layoutType, activity, container, this@ConfigAds, screen, context, onAdsFailToLoad, trackingScreen, onAdsLoaded
            ).run()
        }
    }

    /**
     * Shows the native-ads slot and loads through loadNativeAds; failures go through
     * ClearAdContainerAction, built with container and this object.
     */
    fun loadNativeAdsInto(
        activity: Activity?,
        container: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        onAdsFailToLoad: (() -> Unit)?,
        onAdsLoaded: (() -> Unit)?
    ) {
        if (activity == null) return
        AdsTracker.track(
            activity,
            ActionAdsName.NATIVE,
            StatusAdsResult.BEFORE_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            "before_load_ads_name"
        )
        @Suppress("UNCHECKED_CAST") val onAdsFail = ClearAdContainerAction(container, this, onAdsFailToLoad) as () -> Unit

        val bannerLayoutNative = container?.findViewById<ViewGroup?>(R.id.customBanner_nativeBanner)
        val bannerLayout = container?.findViewById<ViewGroup?>(R.id.customBanner_banner)
        val bannerLayoutNativeAds = container?.findViewById<ViewGroup?>(R.id.customBanner_nativeAds)
        bannerLayoutNativeAds?.visibility = View.VISIBLE
        bannerLayoutNative?.visibility = View.GONE
        bannerLayout?.visibility = View.GONE
        mainScope.launch(Dispatchers.Main) {
            loadNativeAds(screen, activity, container, onAdsFail, trackingScreen, layoutType, onAdsLoaded)
        }
    }

    /** Runs when the splash ad flow gives up (no ad to wait for). */
    @JvmField var failAction: CommonAdsAction? = null

    /** Runs once the remote config values are stored. */
    @JvmField var remoteConfigAction: CommonAdsAction? = null

    /** Runs when the first ad of the start screen has been closed. */
    @JvmField var completeAction: CommonAdsAction? = null

    /** The pending action of the next full ad: it runs when that ad closes or cannot show. */
    var adsAction: CommonAdsAction?
        get() = mFullAdsDelayAction
        set(value) {
            mFullAdsDelayAction = value
        }

    val remoteConfig: FirebaseRemoteConfig?
        get() = mRemoteConfig

    /** The user bought ad removal (or the app): no ad is asked or shown. */
    val isAdsDisabled: Boolean
        get() = PrefsManager.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) ||
                PrefsManager.getInstance().getBoolean("KEY_APP_PURCHASE", false)

    /** When an open ad was last asked to show (0 before the open-ad manager exists). */
    val lastOpenAdTime: Long
        get() = mOpenAdsManager?.lastShowTime ?: 0L

    /** A remote config fetch is running; onFetchConfig clears it when the fetch returns. */
    @JvmField var isFetchingConfig = false

    /** The first open ads of the start screen are being loaded / have loaded (reset by StartAppFullAdsLoader). */
    @JvmField var isLoadingOpenAds = false
    @JvmField var isOpenAdsLoaded = false

    /** The first ads load that waits for the running fetch; run once by onFetchConfig. */
    @JvmField var pendingFirstAdsLoad: (() -> Unit)? = null

    /**
     * Fetches and activates the remote config, waiting for the answer (callers run it off the main
     * thread), stores it (getAllRemoteConfig), then calls onFetched. A failed fetch leaves the
     * values as they were.
     */
    suspend fun onFetchConfig(context: Context, onFetched: () -> Unit) {
        // Sets up remote config on demand, so a fetch can run even before init was called.
        if (mRemoteConfig == null) init(context.applicationContext as Application)
        // Tasks.await blocks this thread until the fetch ends and throws on the main thread;
        // runCatching turns that, and any fetch error, into keeping the values already active.
        runCatching { mRemoteConfig?.let { Tasks.await(it.fetchAndActivate()) } }
        // Set even when the fetch failed; getAllRemoteConfig then reads whatever values are
        // active.
        mFireBaseReady = true
        getAllRemoteConfig(context)
        onFetched()
    }

    /**
     * The app's remote config defaults XML (res/xml/remote_config_defaults, entries of key and
     * value) as a JSON object; null when the app bundles none.
     */
    fun loadDefaultXml(context: Context): JSONObject? {
        val id = context.resources.getIdentifier("remote_config_defaults", "xml", context.packageName)
        // getIdentifier returns 0 when no such resource exists.
        if (id == 0) return null
        val values = JSONObject()
        context.resources.getXml(id).use { xml ->
            var tag: String? = null
            var key: String? = null
            // tag tracks the open element: text inside key remembers the key, text inside value is
            // stored under the last key, and other text such as whitespace between tags is ignored
            // because END_TAG resets tag. Values stay strings, and a repeated key overwrites the
            // earlier one. Example: key a with value 1 gives {"a":"1"}.
            while (xml.eventType != XmlPullParser.END_DOCUMENT) {
                when (xml.eventType) {
                    XmlPullParser.START_TAG -> tag = xml.name
                    XmlPullParser.END_TAG -> tag = null
                    XmlPullParser.TEXT -> if (tag == "key") key = xml.text else if (tag == "value" && key != null) values.put(key, xml.text)
                }
                xml.next()
            }
        }
        return values
    }

    /** An interstitial is already loaded, so the splash can show it without waiting. */
    val isIdleAdsEnable: Boolean
        get() = tryShowInterstitial(null, null)

    /**
     * Wrapper over checkExitsFullOrOpenAds with isForceShow always false.
     */
    fun isOpenAdsEnable(
        isFirst: Boolean = false,
        onShowAds: (() -> Unit)? = null,
        onCheckResult: ((Boolean) -> Unit)? = null
    ): Boolean = checkExitsFullOrOpenAds(isFirst, false, onShowAds, onCheckResult)

    /**
     * Wrapper over checkShowFullAds; a null onAdsDone becomes a no-op.
     */
    fun show(activity: Activity?, onAdsDone: (() -> Unit)?, onAdsFail: () -> Unit) {
        checkShowFullAds(activity, onAdsDone ?: {}, onAdsFail)
    }

    /** Sets the app-wide parts: the ad config store and remote config with its defaults. */
    fun init(application: Application) {
        mRepository = CommonAdsDataRepository.getInstance(application)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Defaults are set asynchronously, and the current mShowFullAdsMinTime becomes the default
        // gap, so a missing block_time_show_full_ads keeps the value held at this moment.
        remoteConfig.setDefaultsAsync(
            mapOf<String, Any>(
                "first_ads_type" to FirstAdsType.OPEN_AD.value,
                "block_time_show_full_ads" to mShowFullAdsMinTime,
                "disable_show_first_ads" to false,
                "disable_premium" to false
            )
        )
        mRemoteConfig = remoteConfig
    }

    /** The ads' analytics starts with the app: the user is tagged by whether he bought ad removal. */
    fun initDefaultTracking(application: Application) {
        FirebaseAnalytics.getInstance(application).setUserProperty(
            "purchase_user",
            (PrefsManager.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) ||
                    PrefsManager.getInstance().getBoolean("KEY_APP_PURCHASE", false)).toString()
        )
    }

    /**
     * Creates the ad managers, applies the stored config (CacheConfigLoader) and the defaults XML's
     * second-tier units, then fetches and stores the remote config (onFetchConfig), after which the
     * start screen's first ad (StartAppFullAdsLoader) runs as pendingFirstAdsLoad. Without an
     * answer from remote config the stored values are used.
     */
    fun initAdsConfig(activity: Activity) {
        if (mRemoteConfig == null) init(activity.application)
        // Steps run in this order on the main thread: managers, stored config, defaults XML, then
        // the fetch. isFetchingConfig and pendingFirstAdsLoad are set before the fetch starts, so
        // the code that ends the fetch finds the first-ad load waiting.
        mainScope.launch(Dispatchers.Main) {
            initAds(activity, false)
            CacheConfigLoader(this@ConfigAds, activity, Ref.BooleanRef()).load()
            getDefaultXml(activity)
            isFetchingConfig = true
            pendingFirstAdsLoad = { StartAppFullAdsLoader(this@ConfigAds, activity).invoke() }
            onFetchConfig(activity)
        }
    }

    /**
     * Shows the open ad stored for START with no delay. A missing manager or START item reports
     * failure; the callbacks' onStop also calls onAdsFail, while onStart and onDestroy do nothing.
     */
    private fun showFirstOpenAds(activity: Activity, onAdsFail: () -> Unit) {
        val openAdsManager = mOpenAdsManager
        if (openAdsManager == null) {
            onAdsFail.invoke()
            return
        }
        mainScope.launch(Dispatchers.Main) {
            val item = repository?.getOpenAdsItemDto(ScreenAds.START.value)
            if (item == null) {
                onAdsFail.invoke()
                return@launch
            }
            openAdsManager.showAd(activity, 0L, "start_app", item, object : ViewLifecycleCallbacks {
                override fun onStart() {}
                override fun onStop() = onAdsFail.invoke()
                override fun onDestroy() {}
            }, null)
        }
    }

    /**
     * The first enabled native entry of the screen is loaded by its network's loader; a failure
     * there falls back to the backup native unit (loadBackupNativeAds).
     */
    private suspend fun loadNativeAds(
        screen: String,
        activity: Activity,
        container: ViewGroup?,
        onAdsFail: () -> Unit,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        onAdsLoaded: (() -> Unit)?
    ) {
        // The enabled native entry with the highest priority wins, and on a tie maxByOrNull keeps
        // the earliest. Example: AD_MOB with priority 1 and AD_MANAGER with priority 3 gives
        // AD_MANAGER.
        val detail = repository?.getBannerDto(screen)?.adsDetails
            ?.filter { it.adsType == AdsType.NATIVE_AD.value && it.enableAds == true }
            ?.maxByOrNull { it.priority }
        // No container, no entry, no network or a purchase: failure is reported at once and
        // nothing is requested.
        if (container == null || detail == null || !NetworkUtils.isNetworkAvailable(activity) ||
            PrefsManager.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) ||
            PrefsManager.getInstance().getBoolean("KEY_APP_PURCHASE", false)
        ) {
            onAdsFail.invoke()
            return
        }
        // Each network gets its own loader and listener, and AD_MOB reuses the shared
        // nativeAdLoader. Other names, such as AD_MAX or AD_IRON, fall through to
        // loadBackupNativeAds with the same callbacks.
        when (detail.adsName) {
            AdsName.AD_MOB.value -> nativeAdLoader.also { it.adsId = screen }.loadNativeAds(
                activity, container, detail.idAds, layoutType,
                AdLoadListener2(trackingScreen, this, activity, container, layoutType, screen, onAdsLoaded, onAdsFail, ActionAdsName.NATIVE, AdsName.AD_MOB.value)
            )
            AdsName.AD_MANAGER.value -> NativeAdLoader().also { it.adTag = screen }.loadNativeAd(
                activity, container, detail.idAds, layoutType,
                AdLoadListener(trackingScreen, this, activity, container, layoutType, screen, onAdsLoaded, onAdsFail, ActionAdsName.NATIVE, AdsName.AD_MANAGER.value)
            )
            AdsName.AD_FAN.value -> NativeAdLoader2().loadNativeAd(
                container, activity, detail.idAds,
                BannerAdHandler(trackingScreen, this, activity, container, layoutType, screen, onAdsLoaded, onAdsFail, ActionAdsName.NATIVE, AdsName.AD_FAN.value),
                layoutType
            )
            else -> loadBackupNativeAds(activity, container, layoutType, screen, trackingScreen, onAdsFail, onAdsLoaded)
        }
    }

    /**
     * instance is a public field, so code outside can set or clear it; getInstance builds a new
     * ConfigAds under the companion lock only when it is null.
     */
    companion object {
        @JvmField var instance: ConfigAds? = null

        @JvmStatic
        fun getInstance(): ConfigAds {
            return instance ?: synchronized(this) {
                instance ?: ConfigAds().also { instance = it }
            }
        }
    }
}
