/*
 * Task that detaches a remote service connection. It unregisters the connector's death recipient
 * from the service binder, then clears the service reference and marks the connector unbound.
 */
package app.support;

public final class ServiceDeathCleaner extends ErrorReportingTask {

    public final ServiceConnectionImpl holder;

    public ServiceDeathCleaner(ServiceConnectionImpl holder){
        this.holder = holder;
    }

    @Override
    public final void doWork(){
        RemoteServiceConnector connector = this.holder.owner;
        connector.logger.d("unlinkToDeath");
        // remoteService must be non-null here; otherwise this line throws before the connector's
        // state is reset.
        connector.remoteService.asBinder().unlinkToDeath(connector.deathRecipient, 0);
        RemoteServiceConnector owner = this.holder.owner;
        owner.remoteService = null;
        owner.isBound = false;
    }
}
