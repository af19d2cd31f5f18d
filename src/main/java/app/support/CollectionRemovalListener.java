/*
 * Completion listener that removes its own task completion source from the connector's pending set
 * once the task finishes.
 */
package app.support;

public final class CollectionRemovalListener implements CompletionListener {
    public final TaskCompletionSourceWrapper completionSource;
    public final RemoteServiceConnector connector;

    public CollectionRemovalListener(RemoteServiceConnector remoteServiceConnector, TaskCompletionSourceWrapper taskCompletionSourceWrapper) {
        this.connector = remoteServiceConnector;
        this.completionSource = taskCompletionSourceWrapper;
    }

    @Override
    public final void onComplete(CompletableTask task) {
        RemoteServiceConnector remoteServiceConnector = this.connector;
        TaskCompletionSourceWrapper taskCompletionSourceWrapper = this.completionSource;
        // The removal holds connector.lock, so it is serialized with any other code that changes
        // pendingSources under the same lock. If the source was already removed, this does
        // nothing.
        synchronized (remoteServiceConnector.lock) {
            remoteServiceConnector.pendingSources.remove(taskCompletionSourceWrapper);
        }
    }
}
