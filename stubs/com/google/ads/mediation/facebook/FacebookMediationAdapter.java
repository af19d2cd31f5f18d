// Stand-in for the AdMob mediation adapter facebook.FacebookMediationAdapter (com.google.ads.mediation), not served here.
package com.google.ads.mediation.facebook;

public class FacebookMediationAdapter {
    public static final String TAG = "FacebookMediationAdapter";
}
