/*
 * Base for an Android Binder service stub. The constructor registers the stub under an interface
 * descriptor. Each incoming transaction is then checked and handed to the subclass's
 * handleTransaction.
 */
package app.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // codes above the user range are offered to the base Binder first
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // For codes in the user range, the caller must have written the same descriptor first.
            // A mismatch throws before the subclass sees the parcel.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Also reached for a high code that the base Binder did not handle.
        return handleTransaction(code, data, reply, flags);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public BinderStub(String str) {
        attachInterface(this, str);
    }
}
