/*
 * Unbinds the owner's remote service if one is held, clears the owner's binding state, then
 * notifies that the binder died.
 */
package app.support;

public final class ServiceUnbindTask extends ErrorReportingTask {
    public final RemoteServiceConnector owner;

    public ServiceUnbindTask(RemoteServiceConnector owner) {
        this.owner = owner;
    }

    @Override
    public final void doWork() {
        if (this.owner.remoteService != null) {
            this.owner.logger.d("Unbind from service.");
            this.owner.context.unbindService(this.owner.serviceConnection);
            this.owner.isBound = false;
            this.owner.remoteService = null;
            this.owner.serviceConnection = null;
        }

        // Runs even when nothing was bound, so the death notice always goes out.
        this.owner.notifyBinderDied();
    }
}
