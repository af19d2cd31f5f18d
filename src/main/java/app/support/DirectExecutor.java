package app.support;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Runs each task immediately on the calling thread.
 */
public class DirectExecutor implements Executor {

    @Override
    public void execute(@NonNull Runnable runnable) {
        // Runs synchronously, so any exception from the task reaches the caller of execute.
        runnable.run();
    }
}
