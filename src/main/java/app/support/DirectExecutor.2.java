package app.support;

import java.util.concurrent.Executor;

/**
 * Runs each task at once on the calling thread, with no queueing.
 */
public final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
