/*
 * Callable that calls the keys map's a() method and returns null, so the call can be submitted to
 * an executor as a task without a result.
 */
package app.support;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.concurrent.Callable;

public final class KeysMapSaveTask implements Callable {
    public final UserMetadata.SerializeableKeysMap keysMap;

    public KeysMapSaveTask(UserMetadata.SerializeableKeysMap keysMap) {
        this.keysMap = keysMap;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.keysMap.a();
        return null;
    }
}
