/*
 * Task continuation that, once a preceding Remote Config task succeeds, ignores its Void result
 * and returns the task from activate(), so the chain finishes when activation does.
 */
package app.support;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigActivator implements SuccessContinuation {

    public final FirebaseRemoteConfig config;

    @Override
    public final Task then(Object obj) {
        FirebaseRemoteConfig config = this.config;
        Void unused = (Void) obj;
        return config.activate();
    }

    public RemoteConfigActivator(FirebaseRemoteConfig config) {
        this.config = config;
    }

}
