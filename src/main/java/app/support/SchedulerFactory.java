/*
 * Provider that builds a new TaskDispatcher on each get from five injected providers, passing the
 * executor, EventStoreClock, ExtensionMarker, ThreadBoundCloseable and BackgroundTask in that
 * order.
 */
package app.support;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class SchedulerFactory implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<EventStoreClock> configProvider;
    public final Provider<ExtensionMarker> storeProvider;
    public final Provider<ThreadBoundCloseable> clockProvider;
    public final Provider<BackgroundTask> uploaderProvider;

    public SchedulerFactory(Provider<Executor> executorProvider, Provider<EventStoreClock> configProvider, Provider<ExtensionMarker> storeProvider, Provider<ThreadBoundCloseable> clockProvider, Provider<BackgroundTask> uploaderProvider) {
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
        this.uploaderProvider = uploaderProvider;
    }

    @Override
    public Object get() {
        // Arguments go by position into the TaskDispatcher constructor, so that order must be kept
        // whatever the field names say; each provider is asked afresh on every call.
        return new TaskDispatcher(executorProvider.get(),
                configProvider.get(),
                storeProvider.get(),
                clockProvider.get(),
                uploaderProvider.get());
    }
}
