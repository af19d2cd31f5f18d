/*
 * Creates a new single-thread executor on every get, with its thread made by
 * BackgroundThreadFactory.
 */
package app.support;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutorProvider implements ValueProvider {
    @Override
    public final Object get() {
        final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor(BackgroundThreadFactory.INSTANCE);
        // Provider contract check: a null executor throws NullPointerException with this message.
        Objects.requireNonNull(singleThreadExecutor, "Cannot return null from a non-@Nullable @Provides method");
        return singleThreadExecutor;
    }
}
