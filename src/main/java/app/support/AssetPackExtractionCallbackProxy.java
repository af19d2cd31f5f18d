/*
 * Client-side binder proxy for a remote asset pack extraction callback. It wraps an IBinder under
 * that interface descriptor and sends a Bundle to the remote side as transaction code 3.
 */
package app.support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AssetPackExtractionCallbackProxy extends BinderProxyBase implements IInterface {
    public AssetPackExtractionCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
    }

    public final void sendBundle(Bundle bundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        int i = ParcelHelper.marker;
        // Writes 1 before the bundle as the non-null flag that AIDL-style parcelable arguments
        // carry ahead of their contents.
        obtainRequestParcel.writeInt(1);
        bundle.writeToParcel(obtainRequestParcel, 0);
        transactAndRecycle(3, obtainRequestParcel);
    }

}
