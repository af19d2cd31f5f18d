package app.support;

import java.util.concurrent.Executor;

/**
 * Provider that builds a new TaskDependencies on every get(). Each of the four dependencies is
 * fetched from its own provider at call time, in constructor-argument order.
 */
public final class SyncWorkerFactory implements Provider2 {
    public final Provider2<Executor> executorProvider;
    public final Provider2<ThreadBoundCloseable> closeableProvider;
    public final Provider2<ExtensionMarker> markerProvider;
    public final Provider2<BackgroundTask> backgroundTaskProvider;

    public SyncWorkerFactory(Provider2<Executor> executor, Provider2<ThreadBoundCloseable> closeableProvider, Provider2<ExtensionMarker> markerProvider, Provider2<BackgroundTask> backgroundTaskProvider) {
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
        return new TaskDependencies(executor, closeable, marker, backgroundTask);
    }
}
