/*
 * Bundles an executor, a ThreadBoundCloseable, an ExtensionMarker and a BackgroundTask into one
 * holder whose fields cannot be reassigned; the constructor arguments eventStore and uploader are
 * stored as store and registry.
 */
package app.support;

import java.util.concurrent.Executor;

public class TaskDependencies {
    public final Executor executor;
    public final ThreadBoundCloseable scheduler;
    public final ExtensionMarker store;
    public final BackgroundTask registry;

    public TaskDependencies(Executor executor, ThreadBoundCloseable scheduler, ExtensionMarker eventStore, BackgroundTask uploader) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.store = eventStore;
        this.registry = uploader;
    }
}
