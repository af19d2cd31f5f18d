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
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import com.valsanor.timewarp.service.DailyNotifyWorker;
import com.valsanor.timewarp.ui.activity.MainActivity;
import com.valsanor.timewarp.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

import app.support.TimewarpFragment;

/** The start (jobs J1, J2) and the daily worker (J15), through SplashActivity's own onCreate. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
    }

    private SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        return splash;
    }

    /**
     * Answers the permission dialog the splash has open through the dialog's result, as the system
     * does (which also ends that request); returns the permission asked.
     */
    private String answer(SplashActivity splash, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (grant) shadowOf(app).grantPermissions(request.requestedPermissions);
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        shadowOf(Looper.getMainLooper()).idle();
        return request.requestedPermissions[0];
    }

    private Intent nextActivity(SplashActivity splash) {
        Intent intent;
        while ((intent = shadowOf(splash).getNextStartedActivity()) != null && intent.getComponent() == null) { }
        return intent;
    }

    @Test
    public void startGoesThroughSplashToMainOnceWithHomeAndSchedulesTheWorker() throws Exception {
        SplashActivity splash = startSplash();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, answer(splash, true));
        assertNull(nextActivity(splash));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, answer(splash, true));
        Intent main = nextActivity(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(nextActivity(splash));
        splash.requestNextPermission();
        assertNull(nextActivity(splash));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fr_container) instanceof TimewarpFragment);

        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(DailyNotifyWorker.class.getName()).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    @Test
    public void deniedPermissionsStillMoveOnThroughTheChainToMain() {
        SplashActivity splash = startSplash();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, answer(splash, false));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, answer(splash, false));
        assertEquals(MainActivity.class.getName(), nextActivity(splash).getComponent().getClassName());
    }

    private Notification runWorker() throws Exception {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DailyNotifyWorker.class).build();
        WorkManager.getInstance(app).enqueue(request).getResult().get();
        for (int i = 0; i < 200; i++) {
            WorkInfo info = WorkManager.getInstance(app).getWorkInfoById(request.getId()).get();
            if (info != null && info.getState().isFinished()) {
                assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
                break;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getNotification(1999);
        assertNotNull(notification);
        assertEquals("com.valsanor.timewarp.channel.worker.daily_id", notification.getChannelId());
        return notification;
    }

    @Test
    public void dailyWorkerOpensSplashOrMainWhenMainIsCurrent() throws Exception {
        Notification notification = runWorker();
        assertEquals(SplashActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        notification = runWorker();
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
