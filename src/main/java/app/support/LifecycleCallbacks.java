/*
 * Static no-op versions of every DefaultLifecycleObserver callback that take the observer and
 * owner as explicit arguments; each method ignores both and returns at once.
 */
package app.support;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class LifecycleCallbacks {

    public static void onCreate(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner owner) {
    }

    public static void onStart(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner owner) {
    }

    public static void onResume(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner owner) {
    }

    public static void onPause(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner owner) {
    }

    public static void onStop(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner owner) {
    }

    public static void onDestroy(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner owner) {
    }

}
