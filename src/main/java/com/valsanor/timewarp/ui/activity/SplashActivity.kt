/*
 * Runs the app's splash screen. On the first creation in a process it starts the analytics, ad,
 * billing and attribution SDKs, and on every creation it schedules a recurring notification
 * worker. initData wires ConfigAds callbacks and then chooses among three paths: skip ads, show an
 * opening ad at once, or poll for an ad with a countdown timer. Each path eventually enters the
 * permission chain, where requestPermission and requestNextPermission walk permissionsToRequest in
 * order using the shared currentPermission. After the last entry, the chain starts
 * NavigationStarter once, guarded by haveCheckNavPerm. A permission is launched only after
 * initView has registered the launcher.
 */
package com.valsanor.timewarp.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Process
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.support.AppLifecycleTracker
import app.support.BaseActivity
import app.support.BillingErrorCallback
import app.support.BillingHelper
import app.support.CancelAdsRunnable
import app.support.ImpressionDataListener
import app.support.InAppReviewHelper
import app.support.MobileAdsInitListener
import app.support.NavigationStarter
import app.support.NoOpCallback
import app.support.SplashPermissionResultCallback
import app.support.PrefsManager
import app.support.SdkInitListener
import app.support.ShowAdsCallback
import app.support.SplashInitAction
import app.support.StartMainRunnable
import app.support.TimerShowAdsCallback
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.appsflyer.AppsFlyerLib
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.ironsource.mediationsdk.IronSource
import com.valsanor.timewarp.App
import com.valsanor.timewarp.service.DailyNotifyWorker
import com.valsanor.timewarp.ui.viewmodel.TrendingViewModel
import com.timewarp.timewarpfilter.facescanner.warpscan.R
import java.util.concurrent.TimeUnit

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity(R.layout.activity_splash) {
    /**
     * Created in initView, used by requestPermission to show the system dialog, and unregistered
     * in onDestroy.
     */
    var permissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Until this is set, requestPermission does nothing for a permission that is not yet granted,
     * so the chain pauses rather than failing.
     */
    var isPermissionLauncherRegistered = false
    val REQUEST_CODE = 2000

    val trendingViewModel: TrendingViewModel by viewModels()
    var countDownTimer: CountDownTimer? = null

    /**
     * Marks where the chain stands; requestNextPermission looks up its index to pick the following
     * entry.
     */
    var currentPermission = Manifest.permission.READ_EXTERNAL_STORAGE
    /**
     * Order defines the chain: read is requested first, then write, and navigation starts only
     * after write is handled.
     */
    val permissionsToRequest = arrayListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    companion object {
        const val defaultValue = 0
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_loading_ads).text = getString(R.string.loading_ads)
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            SplashPermissionResultCallback(this@SplashActivity)
        )
        isPermissionLauncherRegistered = true
    }

    override fun initData() {
        InAppReviewHelper.instance.requestInAppReview(this)
        // Cancelling the countdown here stops later ticks or onFinish from showing an ad or
        // entering the permission chain after ads have failed.
        ConfigAds.getInstance().failAction = CommonAdsAction {
            countDownTimer?.cancel()
            runOnUiThread(CancelAdsRunnable(this@SplashActivity))
        }
        ConfigAds.getInstance().remoteConfigAction = CommonAdsAction {
            runOnUiThread { trendingViewModel.queryRemoteConfig(this@SplashActivity) }
        }
        ConfigAds.getInstance().completeAction = CommonAdsAction {
            runOnUiThread(StartMainRunnable(this@SplashActivity))
        }

        ConfigAds.getInstance().initAdsConfig(this@SplashActivity)

        // A purchase or ad-removal flag skips all ad logic and goes straight to permissions; a
        // missing key counts as false.
        if (PrefsManager.getInstance().getBoolean(
                "KEY_APP_REMOVE_ADS",
                false
            ) || PrefsManager.getInstance()
                .getBoolean("KEY_APP_PURCHASE", false)
        ) {
            requestPermission(permissionsToRequest.first())
            return
        }

        // When the remote flag disables the first ad, no timer is created.
        if (PrefsManager.getInstance().getBoolean(
                "ADS_KEY_DISABLE_SHOW_FIRST_ADS",
                false
            )
        ) {
            requestPermission(permissionsToRequest.first())
            return
        }

        // Set when a tick has already triggered a show, so onFinish does not show a second ad.
        var countRequestAds = false
        // Runs for 15000 ms with a tick every 700 ms, which gives about 21 checks (15000 / 700 ≈
        // 21.4) before onFinish.
        countDownTimer = object : CountDownTimer(15000, 700) {
            override fun onTick(millisUntilFinished: Long) {
                // The flag is read again on every tick because it can change while the timer runs;
                // once it is true, waiting stops and the chain starts.
                if (PrefsManager.getInstance().getBoolean(
                        "ADS_KEY_DISABLE_SHOW_FIRST_ADS",
                        false
                    )
                ) {
                    countDownTimer?.cancel()
                    requestPermission(permissionsToRequest.first())
                    return
                }
                // On the first tick where either ad type is available, the timer is cancelled so
                // no further ticks or onFinish follow, and that ad is shown.
                if (ConfigAds.getInstance().isOpenAdsEnable(
                        isFirst = true
                    ) || ConfigAds.getInstance().isIdleAdsEnable
                ) {
                    countRequestAds = true
                    countDownTimer?.cancel()
                    ConfigAds.getInstance().show(
                        this@SplashActivity,
                        null,
                        TimerShowAdsCallback(this@SplashActivity)
                    )
                }
            }

            // Reached only if no tick cancelled the timer. The open-ad check here omits isFirst,
            // unlike in onTick.
            override fun onFinish() {
                if (ConfigAds.getInstance()
                        .isOpenAdsEnable() && !countRequestAds
                ) {
                    ConfigAds.getInstance().show(this@SplashActivity, null, SplashInitAction(this@SplashActivity))
                } else {
                    requestPermission(permissionsToRequest.first())
                }
            }
        }

        // ConfigAds decides which lambda runs: onShowAds shows the ad immediately, while the
        // trailing lambda starts the countdown defined above.
        ConfigAds.getInstance()
            .isOpenAdsEnable(
                isFirst = true,
                onShowAds = {
                    ConfigAds.getInstance().show(this@SplashActivity, null,
                        ShowAdsCallback(this@SplashActivity))
                },
            ) { countDownTimer?.start() }
    }

    fun requestNextPermission() {
        // If currentPermission is not in the list, indexOf returns -1, and the chain restarts at
        // index 0.
        val currentIndex = permissionsToRequest.indexOf(currentPermission)
        if (currentIndex < permissionsToRequest.size - 1) {
            val nextPermission = permissionsToRequest[currentIndex + 1]
            requestPermission(nextPermission)
        } else {
            // Several paths call requestPermission, so the end of the chain can be reached more
            // than once; this flag lets navigation start only the first time.
            if (haveCheckNavPerm) return
            haveCheckNavPerm = true
            NavigationStarter(this@SplashActivity).start()
        }
    }

    fun requestPermission(permission: String) {
        currentPermission = permission
        // A granted permission advances at once through mutual recursion, so with both permissions
        // granted, navigation starts without any dialog.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            requestNextPermission()
        } else {
            if (isPermissionLauncherRegistered) {
                try {
                    permissionLauncher?.launch(permission)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Re-checks the same permission, re-entering the chain where it stopped.
        if (requestCode == REQUEST_CODE) {
            requestPermission(currentPermission)
        }
    }

    var haveCheckNavPerm = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = App.getInstance()
        // wasPaused is set true at the end of this block, so SDK setup runs once per App instance
        // even if the splash is created again.
        if (!app.wasPaused) {
            AppLifecycleTracker.init()
            Firebase.initialize(app)
            FirebaseApp.initializeApp(app)
            try {
                AppLovinSdk.getInstance(app).mediationProvider = AppLovinMediationProvider.MAX
                AppLovinSdk.initializeSdk(app, SdkInitListener.INSTANCE)
            } catch (_: Exception) {
            }

            try {
                // From API 28, WebView needs a distinct data directory per process, so a suffix is
                // set when this process name differs from the package name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val activityManager =
                        app.getSystemService(ACTIVITY_SERVICE) as? ActivityManager
                    val myProcess = activityManager?.runningAppProcesses?.firstOrNull {
                        it.pid == Process.myPid()
                    }
                    val processName = myProcess?.processName
                    // The main process has the package name and keeps the default directory; a
                    // null name also leaves it unchanged.
                    if (processName != null && app.packageName != processName) {
                        WebView.setDataDirectorySuffix(processName)
                    }
                }
                MobileAds.initialize(app, MobileAdsInitListener(app))
            } catch (_: Exception) {
            }
            BillingHelper.getInstance().initBilling(
                app,
                NoOpCallback.INSTANCE,
                BillingErrorCallback
            )
            try {
                AppsFlyerLib.getInstance().init("id", null, app)
                AppsFlyerLib.getInstance().start(app)
            } catch (_: Throwable) {}
            ConfigAds.getInstance().initDefaultTracking(app)

            ConfigAds.getInstance().init(app)
            IronSource.addImpressionDataListener(ImpressionDataListener(app))
            // Must stay after all initializers so a failure earlier in the block is not masked by
            // the flag being set.
            app.wasPaused = true

        }
        try {
            // schedule the periodic daily notification worker
            val workRequest: PeriodicWorkRequest =
                PeriodicWorkRequest.Builder(
                    DailyNotifyWorker::class.java,
                    6, TimeUnit.HOURS
                )
                    .setInitialDelay(2, TimeUnit.HOURS)
                    .build()
            // REPLACE swaps out any existing work under this unique name, so every onCreate
            // restarts the schedule: first run after 2 hours, then every 6 hours.
            WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                DailyNotifyWorker::class.java.name, ExistingPeriodicWorkPolicy.REPLACE,
                workRequest
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks from calling show or requestPermission after the activity is gone.
        countDownTimer?.cancel()
        try {
            permissionLauncher?.unregister()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The empty override swallows the back press, so back has no effect during the splash.
     */
    override fun onBackPressed() {}
}
