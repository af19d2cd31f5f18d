/*
 * Sends a chunk-transferred notification to a bound remote service. It builds the request bundle
 * and extras through SessionClient, wraps the result callback in a ChunkTransferCallback binder,
 * marshals them into a parcel and sends it as transaction 6. A RemoteException is logged and
 * delivered to the callback as a failure.
 */
package app.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class ChunkTransferNotifier extends ErrorReportingTask {
    public final TaskCompletionSourceWrapper callback;
    public final int count;
    public final int index;
    public final SessionClient owner;
    public final String sessionKey;
    public final String sessionName;

    /**
     * The errorCallback goes to the base task; callback is the one passed to the remote side and
     * failed on a RemoteException.
     */
    public ChunkTransferNotifier(SessionClient sessionClient, TaskCompletionSourceWrapper errorCallback, int index, String sessionKey, String sessionName, int count, TaskCompletionSourceWrapper callback) {
        super(errorCallback);
        this.owner = sessionClient;
        this.index = index;
        this.sessionKey = sessionKey;
        this.sessionName = sessionName;
        this.count = count;
        this.callback = callback;
    }

    @Override // app.support.ErrorReportingTask
    public final void doWork() {
        try {
            SessionClient sessionClient = this.owner;
            // The stored service is cast to the callback interface and then to its proxy, so the
            // parcel helpers on the proxy base can be used.
            CallbackServiceInterface service = (CallbackServiceInterface) sessionClient.serviceHolder.service;
            String packageName = sessionClient.packageName;
            Bundle buildBundle = SessionClient.buildBundle(this.index, this.sessionKey, this.sessionName, this.count);
            Bundle buildExtras = SessionClient.buildExtras();
            ChunkTransferCallback callback = new ChunkTransferCallback(this.owner, this.callback);
            BinderProxyBase binderProxyBase = (CallbackServiceProxy) service;
            Parcel obtainRequestParcel = binderProxyBase.obtainRequestParcel();
            obtainRequestParcel.writeString(packageName);
            int version = ProtocolConstants.VERSION;
            // A 1 before each Bundle marks a non-null parcelable, following the AIDL layout the
            // receiving stub reads; the write order must match the service's expected argument
            // order.
            obtainRequestParcel.writeInt(1);
            buildBundle.writeToParcel(obtainRequestParcel, 0);
            obtainRequestParcel.writeInt(1);
            buildExtras.writeToParcel(obtainRequestParcel, 0);
            // The callback binder goes last, after the package name, bundle and extras.
            obtainRequestParcel.writeStrongBinder(callback);
            binderProxyBase.transactAndRecycle(6, obtainRequestParcel);
        } catch (RemoteException e) {
            SessionClient.logger.error(e, "notifyChunkTransferred");
            // Failing the callback keeps its task from waiting forever.
            this.callback.trySetException(new RuntimeException(e));
        }
    }
}
