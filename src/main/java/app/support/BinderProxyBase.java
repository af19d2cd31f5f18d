/*
 * Base for binder client proxies: a subclass gets a parcel already stamped with the interface
 * descriptor, writes its arguments, then sends it as a one-way call that recycles the parcel.
 */
package app.support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxyBase implements IInterface {
  public final IBinder binder;
  public final String descriptor;

  public BinderProxyBase(IBinder iBinder, String str) {
    this.binder = iBinder;
    this.descriptor = str;
  }

  @Override // android.os.IInterface
  public final IBinder asBinder() {
    return this.binder;
  }

  public final Parcel obtainRequestParcel() {
    Parcel obtain = Parcel.obtain();
    obtain.writeInterfaceToken(this.descriptor);
    return obtain;
  }

  public final void transactAndRecycle(int transactionSelector, Parcel parcel) throws RemoteException {
    try {
      // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not wait for
      // the remote side.
      this.binder.transact(transactionSelector, parcel, null, 1);
    } finally {
      // Recycling happens even when transact throws, so callers must not touch the parcel
      // afterwards.
      parcel.recycle();
    }
  }
}
