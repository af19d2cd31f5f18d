/*
 * Holds an Executor plus an EventStoreClock, an ExtensionMarker, a ThreadBoundCloseable and a
 * BackgroundTask passed to the constructor, and declares a static logger. The shown code only
 * stores these.
 */
package app.support;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class TaskDispatcher implements SessionMarker {
    public static final Logger logger = Logger.getLogger(CctTransportRuntime.class.getName());
    public final Executor executor;
    public final EventStoreClock transport;
    public final ExtensionMarker storage;
    public final ThreadBoundCloseable clock;
    public final BackgroundTask guard;

    public TaskDispatcher(Executor executor, EventStoreClock transport, ExtensionMarker storage, ThreadBoundCloseable clock, BackgroundTask guard) {
        this.executor = executor;
        this.transport = transport;
        this.storage = storage;
        this.clock = clock;
        this.guard = guard;
    }
}
