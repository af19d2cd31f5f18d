// Stand-in for IronSource mediation SDK (com.ironsource.sdk:mediationsdk) com.ironsource.sdk.utils.Logger, not served here: init completes, every load answers no fill, nothing shows.
package com.ironsource.sdk.utils;

import android.util.Log;

public class Logger {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
