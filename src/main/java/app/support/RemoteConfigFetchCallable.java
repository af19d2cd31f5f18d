/*
 * When called, invokes c() on the stored FirebaseRemoteConfig and returns null, so callers get no
 * result value.
 */
package app.support;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public final class RemoteConfigFetchCallable implements Callable {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigFetchCallable(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final Object call() {
        this.remoteConfig.c();
        return null;
    }
}
