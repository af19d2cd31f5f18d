/*
 * Provider that assembles a new TaskDependencies on each get, asking each of the four injected
 * providers again every time, in a fixed order: executor, closeable, marker, then background task.
 */
package app.support;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class SyncWorkerFactory implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<ThreadBoundCloseable> closeableProvider;
    public final Provider<ExtensionMarker> markerProvider;
    public final Provider<BackgroundTask> backgroundTaskProvider;

    public SyncWorkerFactory(Provider<Executor> executor, Provider<ThreadBoundCloseable> closeableProvider, Provider<ExtensionMarker> markerProvider, Provider<BackgroundTask> backgroundTaskProvider) {
        this.executorProvider = executor;
        this.closeableProvider = closeableProvider;
        this.markerProvider = markerProvider;
        this.backgroundTaskProvider = backgroundTaskProvider;
    }

    @Override
    public Object get() {
        Executor executor = this.executorProvider.get();
        ThreadBoundCloseable closeable = this.closeableProvider.get();
        ExtensionMarker marker = this.markerProvider.get();
        BackgroundTask backgroundTask = this.backgroundTaskProvider.get();
        // Values go to TaskDependencies in the same order they were fetched.
        return new TaskDependencies(executor, closeable, marker, backgroundTask);
    }
}
