/*
 * Sends one getChunkFileDescriptor request for a given session, package, file and chunk over the
 * SessionClient's bound service. doWork writes a Binder parcel by hand and sends it as transaction
 * code 11. The reply comes back through a ChunkFileDescriptorCallback, which completes the
 * supplied callback. A RemoteException is instead logged and turned into a failed callback.
 */
package app.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class GetChunkFileDescriptorTask extends ErrorReportingTask {
    public final SessionClient host;
    public final int sessionId;
    public final String packageName;
    public final String fileName;
    public final int chunkNumber;
    public final TaskCompletionSourceWrapper callback;

    public GetChunkFileDescriptorTask(SessionClient sessionClient, TaskCompletionSourceWrapper taskCallback, int sessionId, String packageName, String fileName, int chunkNumber, TaskCompletionSourceWrapper callback) {
        // The first completion wrapper goes to the base task, while the last one, stored in
        // callback, is the one completed with the result or error.
        super(taskCallback);
        this.host = sessionClient;
        this.sessionId = sessionId;
        this.packageName = packageName;
        this.fileName = fileName;
        this.chunkNumber = chunkNumber;
        this.callback = callback;
    }

    @Override
    public final void doWork() {
        try {
            CallbackServiceInterface service = (CallbackServiceInterface) this.host.serviceHolder.service;
            String sessionToken = this.host.sessionToken;
            Bundle bundle = SessionClient.buildRequestBundle(this.sessionId, this.packageName, this.fileName, this.chunkNumber);
            Bundle createExtrasBundle = SessionClient.createExtrasBundle();
            ChunkFileDescriptorCallback callback = new ChunkFileDescriptorCallback(this.host, this.callback);
            ServiceProxyBase e = (AssetModuleServiceProxy) service;
            Parcel obtainAndWriteInterfaceToken = e.obtainRequestParcel();
            // Parcel order is the session token, then the request bundle, then the extras bundle,
            // then the callback binder, and the service reads it in that order. Changing it breaks
            // the call.
            obtainAndWriteInterfaceToken.writeString(sessionToken);
            int serviceVersion = ServiceVersions.VERSION;
            // Each Bundle is preceded by 1, the marker saying a non-null parcelable follows,
            // before writeToParcel writes its contents.
            obtainAndWriteInterfaceToken.writeInt(1);
            bundle.writeToParcel(obtainAndWriteInterfaceToken, 0);
            obtainAndWriteInterfaceToken.writeInt(1);
            createExtrasBundle.writeToParcel(obtainAndWriteInterfaceToken, 0);
            obtainAndWriteInterfaceToken.writeStrongBinder(callback);
            e.transactAndRecycle(11, obtainAndWriteInterfaceToken);
        } catch (RemoteException e) {
            SessionClient.LOGGER.error("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.packageName, this.fileName, this.chunkNumber, this.sessionId);
            // The RemoteException is wrapped in a RuntimeException, so waiters on callback see a
            // failure instead of waiting forever.
            this.callback.trySetException(new RuntimeException(e));
        }
    }
}
