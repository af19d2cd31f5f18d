package com.valsanor.timewarp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.valsanor.timewarp.ui.activity.SplashActivity;

import app.support.OpenAdsRunnable;
import app.support.PrefsManager;
import app.support.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

import java.lang.ref.WeakReference;

/**
 * The application: the one instance the screens, the worker and the ads reach through
 * getInstance(), the app-wide object graph, and which activity is current and whether the app is
 * in the foreground.
 */
public class App extends Application implements GeneratedComponentManager<Object>, Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public static App instance;

    /** Set once the splash screen has set up the SDKs in this process. */
    public boolean wasPaused;
    /** Set while an open ad is being loaded or shown after a return to the app. */
    public boolean wasStopped;
    public boolean isForeground;
    public long lastActiveTime;
    public WeakReference<Activity> currentActivity;

    private ServiceComponentBuilder component;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // What firebase-common's FirebaseInitProvider does before the activities start (Robolectric installs no providers).
        com.google.firebase.FirebaseApp.initializeApp(this);
        PrefsManager.getInstance().preferences = getSharedPreferences("TimeWarpSharedPreferences", MODE_PRIVATE);
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public synchronized Object generatedComponent() {
        if (component == null) {
            component = new ServiceComponentBuilder(this);
        }
        return component;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        isForeground = true;
        // Back in the foreground: the in-app open ad, as OpenAdsRunnable decides; not over the
        // splash, whose first ad is the start's own (an open ad asked here would hold up its load).
        if (!(currentActivity != null && currentActivity.get() instanceof SplashActivity)) {
            new Handler(Looper.getMainLooper()).post(new OpenAdsRunnable(this));
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        isForeground = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = null;
        }
    }
}
