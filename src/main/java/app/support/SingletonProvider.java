/*
 * Lazily creates the single PrefsManager, caches it in its static field, and returns the cached
 * one on later calls. The method is synchronized, so concurrent first calls through this provider
 * create only one instance.
 */
package app.support;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SingletonProvider {

    public SingletonProvider(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public final synchronized PrefsManager getInstance() {
        PrefsManager instance = PrefsManager.instance;
        if (instance == null) {
            PrefsManager newInstance = new PrefsManager();
            PrefsManager.instance = newInstance;
            return newInstance;
        }
        return instance;
    }
}
