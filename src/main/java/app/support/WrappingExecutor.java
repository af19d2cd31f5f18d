/*
 * An Executor that wraps each submitted task in an ExceptionLoggingRunnable before passing it to
 * the delegate executor.
 */
package app.support;

import java.util.concurrent.Executor;

public class WrappingExecutor implements Executor {
    public final Executor delegate;

    public WrappingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable runnable) {
        this.delegate.execute(new ExceptionLoggingRunnable(runnable));
    }
}
