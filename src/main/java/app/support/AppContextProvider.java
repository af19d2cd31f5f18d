package app.support;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * AppLifecycleTracker's companion: the tracker the app registered, and the context of its
 * application.
 */
public final class AppContextProvider {
    public AppContextProvider(DefaultConstructorMarker marker) {
    }

    public final AppLifecycleTracker getInstance() {
        return AppLifecycleTracker.instance;
    }

    public final Context getContext() {
        AppLifecycleTracker tracker = AppLifecycleTracker.instance;
        return tracker != null && tracker.application != null ? tracker.application.getApplicationContext() : null;
    }
}
