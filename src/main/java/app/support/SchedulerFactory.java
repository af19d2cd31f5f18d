package app.support;

import java.util.concurrent.Executor;

/**
 * Builds a new TaskDispatcher on every get(), pulling a fresh value from each of the five
 * providers.
 */
public final class SchedulerFactory implements Provider2 {
    public final Provider2<Executor> executorProvider;
    public final Provider2<EventStoreClock> configProvider;
    public final Provider2<ExtensionMarker> storeProvider;
    public final Provider2<ThreadBoundCloseable> clockProvider;
    public final Provider2<BackgroundTask> uploaderProvider;

    public SchedulerFactory(Provider2<Executor> executorProvider, Provider2<EventStoreClock> configProvider, Provider2<ExtensionMarker> storeProvider, Provider2<ThreadBoundCloseable> clockProvider, Provider2<BackgroundTask> uploaderProvider) {
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
        this.uploaderProvider = uploaderProvider;
    }

    @Override
    public Object get() {
        return new TaskDispatcher(executorProvider.get(),
                configProvider.get(),
                storeProvider.get(),
                clockProvider.get(),
                uploaderProvider.get());
    }
}
