// Stand-in for IronSource mediation SDK (com.ironsource.sdk:mediationsdk) IronLog, not served here: init completes, every load answers no fill, nothing shows.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    API, CALLBACK, ADAPTER_API, ADAPTER_CALLBACK, NETWORK, INTERNAL, NATIVE, EVENT;

    public void verbose(String message) {
        Log.v("IronSource", name() + " " + message);
    }
}
