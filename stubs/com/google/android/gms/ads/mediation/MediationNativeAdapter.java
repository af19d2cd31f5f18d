// Stand-in for the Google Mobile Ads mediation API (play-services-ads, com.google.android.gms.ads.mediation) MediationNativeAdapter: no mediated ad is ever loaded here.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter {
}
