/*
 * Reports whether the device currently has a network, using the active network's transports on
 * Android 10 and later and the legacy NetworkInfo flags on older versions.
 */
package app.support

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        val connectivityManager =
            context.getSystemService("connectivity") as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // With no active network the capabilities are null and the result is false; only the
            // transport type is checked.
            val nwInfo = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (nwInfo != null) {
                if (nwInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                } else if (nwInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                } else if (nwInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }
            false
        } else {
            val active = connectivityManager.activeNetworkInfo
            // All four flags must hold for a true result.
            return active != null && active.isConnected && active.isConnectedOrConnecting && active.isAvailable
        }
    }
}
