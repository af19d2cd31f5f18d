package com.valsanor.timewarp;

import com.meltato.sdk.common.sdk_ads.ConfigAds;

import app.support.AdsLoadManager;
import app.support.AppLifecycleTracker;
import app.support.AppOpenManager;
import app.support.InterstitialAdManager;

/**
 * The app as each test's new process starts it: Robolectric runs all tests in one JVM, so the
 * app-wide ad singletons that an earlier test made are dropped before App starts.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        ConfigAds.instance = null;
        InterstitialAdManager.primaryInstance = null;
        InterstitialAdManager.secondaryInstance = null;
        AdsLoadManager.setInstance(null);
        AppOpenManager.instance = null;
        AppLifecycleTracker.instance = null;
        super.onCreate();
    }
}
