// Stands in for the MBridge SDK's log tool com.mbridge.msdk.foundation.tools.v (the SDK is not
// served): a and d log at info and debug level through android.util.Log.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class v {
    private v() {
    }

    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
