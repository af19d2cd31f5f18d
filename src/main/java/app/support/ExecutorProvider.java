/*
 * Value provider that builds a new single-thread executor, using AssetThreadFactory for its
 * thread, on every get call. Callers share one executor only if they keep the result themselves.
 */
package app.support;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorProvider implements ValueProvider {

    public ExecutorProvider(){
    }

    @Override
    public final Object get(){
       ExecutorService it = Executors.newSingleThreadExecutor(AssetThreadFactory.INSTANCE);
       // The executor is checked for null before it is returned.
       Objects.requireNonNull(it, "Cannot return null from a non-@Nullable @Provides method");
       return it;
    }
}
