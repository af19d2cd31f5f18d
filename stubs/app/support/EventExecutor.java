// Stands in for the Facebook SDK's executor accessor (FacebookSdk.getExecutor).
package app.support;

import com.facebook.FacebookSdk;

import java.util.concurrent.Executor;

public final class EventExecutor {
    private EventExecutor() {
    }

    public static Executor getExecutor() {
        return FacebookSdk.getExecutor();
    }
}
