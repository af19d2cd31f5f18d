/*
 * Keeps one tracker for the whole process that listens to activity lifecycle callbacks. It
 * remembers the activity most recently created or started through a weak reference, and it
 * forwards pause and resume events to the Adjust SDK for session tracking. init must run after the
 * application object exists, because it reads that object from App.getInstance and registers
 * itself there; later calls do nothing. toTitleCase is a separate text helper that shares no state
 * with the callbacks.
 */
package app.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Intrinsics;

public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Set only by init and null until then.
     */
    public static AppLifecycleTracker instance;
    public static final AppContextProvider companion = new AppContextProvider(null);
    public static final AppContextProvider Companion = companion;
    public Application application;
    /**
     * Weak so the tracker does not keep a finished activity alive. It becomes null when the
     * current activity stops or is destroyed.
     */
    public WeakReference<Activity> currentActivity;
    public String screenName = "unknown";

    /** Creates the tracker for the running app and registers it for the app's activities. */
    public static void init() {
        // The null check makes init idempotent, so the callbacks are registered on the application
        // at most once.
        if (instance == null) {
            instance = new AppLifecycleTracker();
            instance.application = com.valsanor.timewarp.App.getInstance();
            instance.application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public final Application getApplication() {
        return this.application;
    }

    /**
     * Upper-cases the first letter of each word, where a word begins after whitespace; every other
     * character is copied unchanged. A character that is not a letter leaves capitalization
     * pending, so "3d model" becomes "3D Model". Null or empty input is returned as is.
     */
    public final String toTitleCase(String text) {
        if (TextUtils.isEmpty(text))
            return text;

        char[] chars = text.toCharArray();
        Intrinsics.checkNotNullExpressionValue(chars, "this as java.lang.String).toCharArray()");
        StringBuilder phrase = new StringBuilder();

        try {
            int length = chars.length;
            boolean capitalizeNext = true;

            for (int i = 0; i < length; ++i) {
                char c = chars[i];
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c));
                    capitalizeNext = false;
                } else {
                    // Only whitespace re-arms capitalization, so "a-b" stays "A-b".
                    if (Character.isWhitespace(c))
                        capitalizeNext = true;
                    phrase.append(c);
                }
            }

        } catch (Exception e) {}

        String result = phrase.toString();
        Intrinsics.checkNotNullExpressionValue(result, "phrase.toString()");
        return result;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Both created and started replace the current activity, so whichever activity came
        // forward last is the one remembered.
        this.currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Clears the reference only when the destroyed activity is the current one.
        if (this.currentActivity != null && this.currentActivity.get() == activity)
            this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Tells Adjust the app has left the foreground; onActivityResumed sends the matching
        // resume.
        Adjust.onPause();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Adjust.onResume();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Clears the reference only when the stopped activity is the current one.
        if (this.currentActivity != null && this.currentActivity.get() == activity)
            this.currentActivity = null;
    }

}
