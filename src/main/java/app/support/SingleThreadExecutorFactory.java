/*
 * Provider whose every get call returns a new WrappingExecutor around a fresh single-thread
 * executor.
 */
package app.support;

import java.util.concurrent.Executors;
import javax.inject.Provider;

public final class SingleThreadExecutorFactory implements Provider {
    @Override
    public Object get() {
        return new WrappingExecutor(Executors.newSingleThreadExecutor());
    }
}
