// Stand-in for the AdMob mediation adapter inmobi.InMobiMediationAdapter (com.google.ads.mediation), not served here.
package com.google.ads.mediation.inmobi;

public class InMobiMediationAdapter {
    public static final String TAG = "InMobiMediationAdapter";
}
