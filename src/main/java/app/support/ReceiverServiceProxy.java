/*
 * Binder client for the receiver service. sendEvent writes the interface token and the event
 * bundle, runs transaction 1, and returns the int in the reply.
 */
package app.support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ReceiverServiceProxy implements RemoteServiceInterface {

    public IBinder binder;

    public ReceiverServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public int sendEvent(Bundle eventParameters) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
            // The 1 marks a non-null parcelable ahead of the bundle's contents.
            data.writeInt(1);
            eventParameters.writeToParcel(data, 0);
            if (!binder.transact(1, data, reply, 0)) {
                // Unhandled call: only the stub's state is read.
                int defaultCode = ReceiverServiceStub.DEFAULT_FLAGS;
            }
            // readException rethrows any exception the remote side reported before the int is
            // read.
            reply.readException();
            return reply.readInt();
        } finally {
            // Both parcels are recycled in finally, even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }
}
