// Stands in for backend-cct's AutoValue_NetworkConnectionInfo (package-private there): the two
// values the encoder copy reads, typed with the served enums.
package app.support;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

public final class NetworkInfoImpl extends NetworkInfo {
    public final NetworkConnectionInfo.NetworkType networkType;
    public final NetworkConnectionInfo.MobileSubtype mobileSubtype;

    public NetworkInfoImpl(NetworkConnectionInfo.NetworkType networkType, NetworkConnectionInfo.MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }
}
