/*
 * Task that sends one syncPacks request to a bound service through a binder proxy. doWork packs
 * the session token, the extras as a Bundle and a SyncPacksCallback into a Parcel, then transacts
 * it. A RemoteException is logged and passed to callback as a failure.
 */
package app.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public final class SyncPacksTask extends ErrorReportingTask {
    public final SessionClient client;
    public final Map extras;
    public final TaskCompletionSourceWrapper callback;

    public SyncPacksTask(SessionClient client, TaskCompletionSourceWrapper errorCallback, Map extras, TaskCompletionSourceWrapper callback) {
        super(errorCallback);
        this.client = client;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final void doWork() {
        try {
            SessionClient sessionClient = client;
            CallbackServiceInterface service = (CallbackServiceInterface) sessionClient.serviceHolder.service;
            String token = sessionClient.token;
            Bundle bundle = SessionClient.toBundle(extras);
            SyncPacksCallback syncPacksCallback = new SyncPacksCallback(client, callback);
            BinderProxyBase proxy = (CallbackServiceProxy) service;
            Parcel parcel = proxy.obtainData();
            parcel.writeString(token);
            int marker = ParcelHelper.marker;
            // Marks the following bundle as present.
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(syncPacksCallback);
            // Sent with transaction code 5. The order of the fields written above must match the
            // order in which the receiving side reads them.
            proxy.transact(5, parcel);
        } catch (RemoteException e) {
            SessionClient.logger.logError(e, "syncPacks");
            // The RemoteException reaches callback wrapped in a RuntimeException.
            callback.trySetException(new RuntimeException(e));
        }
    }
}
