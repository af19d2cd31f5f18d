// Stands in for com.google.android.datatransport.cct.internal.NetworkConnectionInfo under the name
// the encoder copy uses.
package app.support;

public abstract class NetworkInfo {
}
