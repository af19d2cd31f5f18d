// Stand-in for AppLovin MAX's GoogleAdManagerMediationAdapter (com.applovin.mediation:google-ad-manager-adapter), not served here: only its log call.
package com.applovin.mediation.adapters;

import android.util.Log;

public class GoogleAdManagerMediationAdapter {
    public void log(String message) {
        Log.d("GoogleAdManagerMediationAdapter", message);
    }
}
