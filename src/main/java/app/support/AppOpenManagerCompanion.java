/*
 * Builds the app's single AppOpenManager and its two network managers lazily on the first request,
 * then returns the same instance.
 */
package app.support;

import android.content.Context;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * AppOpenManager's companion: the one manager of the app, with its AdMob and MAX app-open managers.
 */
public final class AppOpenManagerCompanion {
    public AppOpenManagerCompanion(DefaultConstructorMarker marker) {
    }

    /**
     * Synchronized so that two first calls cannot build two managers.
     */
    public final synchronized AppOpenManager getInstance(Context context) {
        AppOpenManager manager = AppOpenManager.instance;
        if (manager == null) {
            // Only the application context is kept, weakly, and all three managers share it; the
            // context passed to later calls is ignored.
            WeakReference<Context> contextRef = new WeakReference<>(context.getApplicationContext());
            manager = new AppOpenManager(contextRef);
            manager.adMobManager = new AppOpenAdManager(contextRef);
            manager.adMaxManager = new AppOpenMaxManager(contextRef);
            AppOpenManager.instance = manager;
        }
        return manager;
    }
}
