/*
 * Singleton Firebase deferred handler whose handle method ignores the provider it receives and
 * does nothing.
 */
package app.support;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class NoOpDeferredHandler implements Deferred.DeferredHandler {
    public static final NoOpDeferredHandler INSTANCE = new NoOpDeferredHandler();

    @Override
    public final void handle(Provider provider) {
    }
}
