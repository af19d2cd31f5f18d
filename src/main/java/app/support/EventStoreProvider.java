package app.support;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Builds a new EventStore on every get, pulling each dependency from its provider at that moment.
 */
public final class EventStoreProvider implements Provider2 {
    public final Provider2<EventStoreClock> configProvider;
    public final Provider2<ClockSource> clockProvider;
    public final Provider2<ClientSource> clientProvider;
    public final Provider2<Executor> sqliteProvider;
    public final Provider2<BackgroundTask> executorProvider;
    public final Provider2<ConfigProvider> schedulerProvider;
    public final Provider2<ConfigProvider> uploaderProvider;
    public final Provider2<SyncGuard> guardProvider;
    public final Provider2<Context> contextProvider;

    /**
     * Parameters come in a different order from the field declarations, with context first;
     * callers must follow this list, not the fields.
     */
    public EventStoreProvider(
            Provider2<Context> context,
            Provider2<EventStoreClock> config,
            Provider2<ClockSource> clock,
            Provider2<ClientSource> client,
            Provider2<Executor> sqlite,
            Provider2<BackgroundTask> executor,
            Provider2<ConfigProvider> scheduler,
            Provider2<ConfigProvider> uploader,
            Provider2<SyncGuard> guard
    ) {
        this.contextProvider = context;
        this.configProvider = config;
        this.clockProvider = clock;
        this.clientProvider = client;
        this.sqliteProvider = sqlite;
        this.executorProvider = executor;
        this.schedulerProvider = scheduler;
        this.uploaderProvider = uploader;
        this.guardProvider = guard;
    }

    @Override
    public Object get() {
        // Values are passed to EventStore in the order fetched. scheduler and uploader share the
        // ConfigProvider type and differ only by position, so swapping them still compiles.
        Context context = this.contextProvider.get();
        EventStoreClock config = this.configProvider.get();
        ClockSource clock = this.clockProvider.get();
        ClientSource client = this.clientProvider.get();
        Executor sqlite = this.sqliteProvider.get();
        BackgroundTask executor = this.executorProvider.get();
        ConfigProvider scheduler = this.schedulerProvider.get();
        ConfigProvider uploader = this.uploaderProvider.get();
        SyncGuard guard = this.guardProvider.get();
        return new EventStore(context, config, clock, client, sqlite, executor, scheduler, uploader, guard);
    }
}
