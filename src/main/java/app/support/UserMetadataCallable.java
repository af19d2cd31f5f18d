/*
 * Callable that invokes a() on the held Crashlytics UserMetadata and returns null, so that call
 * can be handed to an executor or task queue.
 */
package app.support;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.concurrent.Callable;

public final class UserMetadataCallable implements Callable {
    public final UserMetadata metadata;

    public UserMetadataCallable(UserMetadata userMetadata) {
        this.metadata = userMetadata;
    }

    @Override
    public final Object call() {
        UserMetadata metadata = this.metadata;
        metadata.a();
        return null;
    }
}
