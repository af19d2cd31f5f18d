/*
 * javax.inject Provider that builds an EventStore from nine injected dependencies. The constructor
 * only stores the nine Providers. Each get call pulls one value from every provider in a fixed
 * order and passes them to a new EventStore, so whether those values are fresh or shared depends
 * on the providers themselves.
 */
package app.support;

import android.content.Context;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class EventStoreProvider implements Provider {
    /**
     * Field names do not match their types: configProvider supplies an EventStoreClock and
     * clockProvider a ClockSource, so match by type when wiring.
     */
    public final Provider<EventStoreClock> configProvider;
    public final Provider<ClockSource> clockProvider;
    public final Provider<ClientSource> clientProvider;
    public final Provider<Executor> sqliteProvider;
    public final Provider<BackgroundTask> executorProvider;
    public final Provider<Clock> schedulerProvider;
    public final Provider<Clock> uploaderProvider;
    public final Provider<SyncGuard> guardProvider;
    public final Provider<Context> contextProvider;

    /**
     * Parameter order differs from field order: context comes first here but is declared last
     * among the fields, and each argument is stored in the field of matching name.
     */
    public EventStoreProvider(
            Provider<Context> context,
            Provider<EventStoreClock> config,
            Provider<ClockSource> clock,
            Provider<ClientSource> client,
            Provider<Executor> sqlite,
            Provider<BackgroundTask> executor,
            Provider<Clock> scheduler,
            Provider<Clock> uploader,
            Provider<SyncGuard> guard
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
        // Clock type and differ only by position, so swapping them still compiles.
        Context context = this.contextProvider.get();
        EventStoreClock config = this.configProvider.get();
        ClockSource clock = this.clockProvider.get();
        ClientSource client = this.clientProvider.get();
        Executor sqlite = this.sqliteProvider.get();
        BackgroundTask executor = this.executorProvider.get();
        Clock scheduler = this.schedulerProvider.get();
        Clock uploader = this.uploaderProvider.get();
        SyncGuard guard = this.guardProvider.get();
        // A new EventStore is returned on every call; nothing is cached in this provider.
        return new EventStore(context, config, clock, client, sqlite, executor, scheduler, uploader, guard);
    }
}
