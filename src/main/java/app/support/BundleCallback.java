/*
 * Binder interface for sending a list, a single bundle, or pairs of bundles across a process
 * boundary; each call may throw RemoteException.
 */
package app.support;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface BundleCallback extends IInterface {
    void sendList(List list) throws RemoteException;

    void sendBundle(Bundle bundle) throws RemoteException;

    void sendEvent(Bundle bundle, Bundle bundle2) throws RemoteException;

    void sendExtras(Bundle bundle, Bundle bundle2) throws RemoteException;
}
