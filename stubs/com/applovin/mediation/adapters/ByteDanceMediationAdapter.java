// Stand-in for AppLovin MAX's ByteDanceMediationAdapter (com.applovin.mediation:bytedance-adapter), not served here: only its log call.
package com.applovin.mediation.adapters;

import android.util.Log;

public class ByteDanceMediationAdapter {
    public void log(String message) {
        Log.d("ByteDanceMediationAdapter", message);
    }
}
