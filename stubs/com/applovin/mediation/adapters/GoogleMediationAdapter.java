// Stand-in for AppLovin MAX's GoogleMediationAdapter (com.applovin.mediation:google-adapter), not served here: only its log call.
package com.applovin.mediation.adapters;

import android.util.Log;

public class GoogleMediationAdapter {
    public void log(String message) {
        Log.d("GoogleMediationAdapter", message);
    }
}
