/*
 * Takes a service binder and turns it into the connector's remote interface through its factory.
 * It then registers the connector's death recipient on that binder, clears the bound flag, and
 * runs and empties the connector's queued tasks.
 */
package app.support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class BinderConnectTask extends ErrorReportingTask {
    public final IBinder binder;
    public final ServiceConnectionImpl owner;

    public BinderConnectTask(ServiceConnectionImpl serviceConnectionImpl, IBinder binder) {
        this.owner = serviceConnectionImpl;
        this.binder = binder;
    }

    @Override // app.support.ErrorReportingTask
    public final void doWork() {
        ServiceConnectionImpl serviceConnectionImpl = this.owner;
        RemoteServiceConnector remoteServiceConnector = serviceConnectionImpl.owner;
        // The remote interface must be stored before linkToDeath below, which reads it back
        // through asBinder.
        remoteServiceConnector.remoteService = (IInterface) remoteServiceConnector.connectionFactory.fromBinder(this.binder);
        ServiceConnectionImpl serviceConnectionImpl2 = this.owner;
        serviceConnectionImpl2.owner.logger.debug("linkToDeath");
        try {
            serviceConnectionImpl2.owner.remoteService.asBinder().linkToDeath(serviceConnectionImpl2.owner.deathRecipient, 0);
        } catch (RemoteException e2) {
            // A failed link is only logged, and the queued tasks still run.
            serviceConnectionImpl2.owner.logger.error(e2, "linkToDeath failed");
        }
        // The queued tasks run after remoteService is set, so they can use it, and the list is
        // cleared only after every one has run.
        this.owner.owner.isBound = false;
        for (Runnable runnable : this.owner.owner.pendingTasks) {
            runnable.run();
        }
        this.owner.owner.pendingTasks.clear();
    }
}
