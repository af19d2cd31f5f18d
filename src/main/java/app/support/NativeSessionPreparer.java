/*
 * Deferred handler that prepares a native crash session once the Crashlytics native component
 * becomes available. The session id, directory, timestamp and static session data are captured at
 * construction. handle passes them unchanged to prepareNativeSession when it receives the
 * provider.
 */
package app.support;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class NativeSessionPreparer implements Deferred.DeferredHandler {
    public final String sessionId;
    public final String sessionDir;
    public final long timestamp;
    public final StaticSessionData sessionData;

    /**
     * The provider's value is cast to CrashlyticsNativeComponent; any other type fails with
     * ClassCastException.
     */
    @Override
    public final void handle(Provider provider) {
        String sessionId = this.sessionId;
        String sessionDir = this.sessionDir;
        long timestamp = this.timestamp;
        StaticSessionData sessionData = this.sessionData;
        ((CrashlyticsNativeComponent)provider.get()).prepareNativeSession(sessionId, sessionDir, timestamp, sessionData);
    }

    public NativeSessionPreparer(String sessionId, String sessionDir, long timestamp, StaticSessionData sessionData) {
        this.sessionId = sessionId;
        this.sessionDir = sessionDir;
        this.timestamp = timestamp;
        this.sessionData = sessionData;
    }
}
