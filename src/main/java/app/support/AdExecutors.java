/*
 * Holds two shared executors as static constants, created once when the class loads.
 */
package app.support;

import java.util.concurrent.Executor;

public abstract class AdExecutors {
    public static final Executor backgroundExecutor = new DirectExecutor();
    public static final Executor mainExecutor = new MainThreadExecutor();
}
