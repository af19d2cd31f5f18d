/*
 * Sends an in-app review request for the owner's package to a remote service over a binder, and
 * routes any send failure to listener.
 */
package app.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppReviewTask extends ErrorReportingTask {
    public final ChangeListener owner;
    public final TaskCompletionSourceWrapper listener;

    public InAppReviewTask(ChangeListener owner, TaskCompletionSourceWrapper errorCallback, TaskCompletionSourceWrapper listener) {
        super(errorCallback);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void doWork() {
        try {
            ChangeListener owner = this.owner;
            RemoteServiceInterface2 remoteService = (RemoteServiceInterface2) owner.connector.remoteService;
            String packageName = owner.packageName;
            Bundle bundle = BundleFactory.create("review");
            // The remote side reports back through this callback binder, which is given owner,
            // listener and the package name.
            RequestInstallCallback callback = new RequestInstallCallback(this.owner, this.listener, this.owner.packageName);
            // The review request is sent to the remote service as transaction 2.
            BinderProxyBase proxy = (InAppReviewServiceProxy) remoteService;
            Parcel parcel = proxy.obtainRequestParcel();
            parcel.writeString(packageName);
            int parcelMarker = ParcelHelper.marker;
            // The parcel layout must match what the remote side reads: the package name, then 1
            // before the bundle (as generated AIDL code writes for a present Parcelable), then the
            // callback binder.
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(callback);
            proxy.transactAndRecycle(2, parcel);
        } catch (RemoteException e) {
            // On RemoteException the request fails through listener instead of propagating.
            ChangeListener.logger.logError(e, "error requesting in-app review for %s", this.owner.packageName);
            this.listener.trySetException(new RuntimeException(e));
        }
    }
}
