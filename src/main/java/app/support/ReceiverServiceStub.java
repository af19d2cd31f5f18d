/*
 * Binder base that turns an IBinder into a RemoteServiceInterface, returning the in-process
 * implementation when there is one and otherwise a ReceiverServiceProxy around the binder.
 */
package app.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub extends Binder implements RemoteServiceInterface {
   public static final int DEFAULT_FLAGS = 0;

   public static RemoteServiceInterface asInterface(IBinder binder) {
      IInterface local = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
      // A local object that does not implement RemoteServiceInterface also ends up wrapped in the
      // proxy.
      return (RemoteServiceInterface)(local != null && local instanceof RemoteServiceInterface ? (RemoteServiceInterface)local : new ReceiverServiceProxy(binder));
   }
}
