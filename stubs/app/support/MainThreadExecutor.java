// Stands in for Play Core's main-thread task executor (the class behind
// com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD): hands each task to the served one.
package app.support;

import com.google.android.play.core.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
        TaskExecutors.MAIN_THREAD.execute(runnable);
    }
}
