/*
 * Supplies the main-thread scheduler held in MainThreadHolder through one shared, stateless
 * Callable instance.
 */
package app.support;

import java.util.concurrent.Callable;

public final class DefaultValueCallable implements Callable {
    public static final DefaultValueCallable instance = new DefaultValueCallable();

    @Override
    public final Object call() {
        return MainThreadHolder.mainThreadScheduler;
    }
}
