/*
 * Checks SplashActivity's start sequence under Robolectric. Each flow builds the splash, lets its
 * countdown run out, answers the two storage permission requests with the activity result the
 * system would send, and checks that MainActivity follows, along with what the ads and WorkManager
 * did along the way. setUp gives every test a new WorkManager that runs work on the calling
 * thread, and clears AppOpenAd.askedUnits, which the ad tests read to see which units were asked
 * for. remoteConfig writes remote values to a temporary JSON file named by the remoteconfig.file
 * property, and clearRemoteConfig removes that property after each test. runWorker enqueues
 * DailyNotifyWorker directly and returns the notification it posts.
 */
package com.valsanor.timewarp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import com.valsanor.timewarp.service.DailyNotifyWorker;
import com.valsanor.timewarp.ui.activity.MainActivity;
import com.valsanor.timewarp.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.support.InterstitialAdManager;
import app.support.PrefsManager;
import app.support.TimewarpFragment;

/** The start and the daily worker, through SplashActivity's own onCreate. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Set afresh in setUp before each test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the WorkManager instance an earlier test in this JVM left behind;
        // WorkManager.initialize throws if an instance already exists.
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        // The Runnable::run executor runs work on the thread that schedules it, so results are
        // ready without waiting on a pool.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        // askedUnits is static and outlives each test, so it is emptied before the next one
        // starts.
        AppOpenAd.askedUnits.clear();
    }

    /** Idles the main looper, in real time and with its clock standing, until condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds with a 10 ms sleep each, about ten seconds of real time; the sleep
        // gives background threads time to post back to the main looper.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    private SplashActivity startSplash() throws InterruptedException {
        // A condition that always holds means no waiting for ads before the countdown runs out.
        return startSplash(() -> true).get();
    }

    /**
     * Starts the splash and lets its countdown run out once startAds holds: the ads config is
     * fetched and stored off the main thread, in real time, while the splash's clock stands.
     */
    private ActivityController<SplashActivity> startSplash(BooleanSupplier startAds) throws InterruptedException {
        // setup takes the splash through create and resume, which starts its countdown and its ads
        // configuration.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(startAds);
        // Twenty seconds of looper time is applied only after startAds holds, so the countdown
        // cannot end before the ads are set up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        return splash;
    }

    /**
     * Answers the permission dialog the splash has open through the dialog's result, as the system
     * does (which also ends that request); returns the permission asked.
     */
    private String answer(SplashActivity splash, boolean grant) {
        // Only the most recent request is answered; the splash is expected to ask one permission
        // at a time.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (grant) shadowOf(app).grantPermissions(request.requestedPermissions);
        // getNextStartedActivityForResult takes the dialog's intent off the queue, so nextActivity
        // never sees it; the results array holds one entry that matches grant.
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        // Idling lets the splash act on the answer, by asking its next permission or by starting
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first permission name is returned; each request here asks for one.
        return request.requestedPermissions[0];
    }

    private Intent nextActivity(SplashActivity splash) {
        Intent intent;
        // Skips intents without a component, such as permission dialogs, and returns the first
        // explicit activity intent, or null once the queue is empty.
        while ((intent = shadowOf(splash).getNextStartedActivity()) != null && intent.getComponent() == null) { }
        return intent;
    }

    @Test
    public void startGoesThroughSplashToMainOnceWithHomeAndSchedulesTheWorker() throws Exception {
        SplashActivity splash = startSplash();
        // Read storage is asked first, and nothing is started between the two requests.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, answer(splash, true));
        assertNull(nextActivity(splash));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, answer(splash, true));
        Intent main = nextActivity(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The splash finishes once it has handed on to MainActivity.
        assertTrue(splash.isFinishing());
        assertNull(nextActivity(splash));
        // Calling requestNextPermission again after the chain is done must start no second
        // MainActivity.
        splash.requestNextPermission();
        assertNull(nextActivity(splash));

        // MainActivity is built from the very intent the splash sent.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The home screen shows a TimewarpFragment in fr_container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fr_container) instanceof TimewarpFragment);

        // The worker's unique work name is DailyNotifyWorker's class name; exactly one entry,
        // still waiting to run, shows that it was scheduled once.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(DailyNotifyWorker.class.getName()).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    @Test
    public void deniedPermissionsStillMoveOnThroughTheChainToMain() throws Exception {
        SplashActivity splash = startSplash();
        // A denied read permission still leads on to the write request, and a second denial still
        // reaches MainActivity.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, answer(splash, false));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, answer(splash, false));
        assertEquals(MainActivity.class.getName(), nextActivity(splash).getComponent().getClassName());
    }

    /** Remote values whose first ad is an open ad, loaded from two START bids at once. */
    private static final String OPEN_AD_FIRST = "{\"first_ads_type\": \"open_ad\", \"open_ads_config\": \"{"
            + "\\\"firstAdsMode\\\":\\\"parallel\\\",\\\"adsBid\\\":[{\\\"idAds\\\":\\\"ca-app-pub-1/start-a\\\",\\\"priority\\\":2},"
            + "{\\\"idAds\\\":\\\"ca-app-pub-1/start-b\\\",\\\"priority\\\":1}],\\\"itemAds\\\":[{\\\"idAds\\\":\\\"ca-app-pub-1/start\\\","
            + "\\\"screenName\\\":\\\"start\\\"},{\\\"idAds\\\":\\\"ca-app-pub-1/in-app\\\",\\\"screenName\\\":\\\"in_app\\\"}]}\"}";

    /** Gives the start these remote values and a network for its ad requests. */
    private void remoteConfig(String json) throws Exception {
        // createTempFile picks a new name on each call, so one test's values never overwrite
        // another's.
        File values = File.createTempFile("remoteconfig", ".json");
        Files.write(values.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", values.getAbsolutePath());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        // A Wi-Fi transport on the active network gives the app a connection for its ad requests.
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    @After
    public void clearRemoteConfig() {
        // Without this, a later test would still read this test's remote values.
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void openAdFirstAsksTheStartOpenUnitsAndOnNoFillTheSplashGoesOnToMain() throws Exception {
        remoteConfig(OPEN_AD_FIRST);
        // In parallel mode both START bids are asked, so the wait holds only once both units
        // appear.
        SplashActivity splash = startSplash(() -> AppOpenAd.askedUnits.containsAll(Arrays.asList("ca-app-pub-1/start-a", "ca-app-pub-1/start-b"))).get();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, answer(splash, true));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, answer(splash, true));
        assertEquals(MainActivity.class.getName(), nextActivity(splash).getComponent().getClassName());
    }

    @Test
    public void fullAdFirstAsksTheStartUnitAndOnNoFillTheSplashGoesOnToMain() throws Exception {
        // The start ad is to come from the max-start unit, and the full ad is enabled on the start
        // screen.
        remoteConfig("{\"first_ads_type\": \"full_ad\", \"full_ads_config\": \"{\\\"startAdsName\\\":\\\"ad_max\\\","
                + "\\\"startId\\\":\\\"max-start\\\",\\\"inAppAdsName\\\":\\\"ad_mob\\\",\\\"inAppId\\\":\\\"ca-app-pub-1/full\\\","
                + "\\\"fullAdsDetails\\\":[{\\\"screenName\\\":\\\"start\\\",\\\"enableAds\\\":true}]}\"}");
        SplashActivity splash = startSplash(() -> {
            // The interstitial manager and its ad are set off the main thread, so both may still
            // be null while the check polls.
            InterstitialAdManager ads = ConfigAds.getInstance().mInterstitialAds;
            return ads != null && ads.maxAd != null && "max-start".equals(ads.maxAd.getAdUnitId());
        }).get();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, answer(splash, true));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, answer(splash, true));
        assertEquals(MainActivity.class.getName(), nextActivity(splash).getComponent().getClassName());
    }

    @Test
    public void backFromTheBackgroundTheInAppOpenAdIsAskedUnlessAdsAreRemoved() throws Exception {
        // What androidx.startup's provider does on a device (Robolectric installs no providers):
        // the process lifecycle starts (WorkManager's initializer there takes the one set up above).
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        // Runs InitializationProvider's onCreate, which runs the startup initializers, as a device
        // does at process start.
        Robolectric.setupContentProvider(InitializationProvider.class);
        remoteConfig(OPEN_AD_FIRST);
        // Waiting for one START bid is enough to know the ads config is in place before the
        // countdown ends.
        ActivityController<SplashActivity> splash = startSplash(() -> AppOpenAd.askedUnits.contains("ca-app-pub-1/start-a"));
        answer(splash.get(), true);
        answer(splash.get(), true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextActivity(splash.get())).setup();
        // Destroying the splash leaves MainActivity as the only activity, as after a real
        // hand-off.
        splash.pause().stop().destroy();

        // With ads removed, coming back to the foreground must ask no open ad.
        PrefsManager.getInstance().putBoolean("KEY_APP_REMOVE_ADS", true);
        AppOpenAd.askedUnits.clear();
        main.pause().stop();
        // A second of looper time lets the move to the background take effect before the return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // askedUnits was cleared just before, so any unit found here would have come from this
        // return.
        assertTrue(AppOpenAd.askedUnits.isEmpty());

        PrefsManager.getInstance().putBoolean("KEY_APP_REMOVE_ADS", false);
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(500); // OpenAdsRunnable lets one return in 500 ms (real time) through
        main.restart().resume();
        // With ads allowed again, the return asks the in_app unit from OPEN_AD_FIRST.
        waitFor(() -> AppOpenAd.askedUnits.contains("ca-app-pub-1/in-app"));
        // Back in the background, so that the next tests' App starts with no foreground.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Notification runWorker() throws Exception {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DailyNotifyWorker.class).build();
        // get() blocks until the enqueue is recorded, so the polling below sees the request.
        WorkManager.getInstance(app).enqueue(request).getResult().get();
        // At most 200 polls, 20 ms apart; a finished state must be SUCCEEDED, and work that never
        // finishes fails at the notification check below.
        for (int i = 0; i < 200; i++) {
            WorkInfo info = WorkManager.getInstance(app).getWorkInfoById(request.getId()).get();
            if (info != null && info.getState().isFinished()) {
                assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
                break;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The notification is looked up under id 1999 with the notification manager's shadow.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getNotification(1999);
        assertNotNull(notification);
        assertEquals("com.valsanor.timewarp.channel.worker.daily_id", notification.getChannelId());
        return notification;
    }

    @Test
    public void dailyWorkerOpensSplashOrMainWhenMainIsCurrent() throws Exception {
        Notification notification = runWorker();
        // With no activity running, tapping the notification opens SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // MainActivity is left resumed, so it is the current activity when the worker runs again.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        notification = runWorker();
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
