// Stand-in for the Google Mobile Ads mediation API (play-services-ads, com.google.android.gms.ads.mediation) MediationNativeListener: no mediated ad is ever loaded here.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationNativeListener {
    void onAdLoaded(MediationNativeAdapter adapter, UnifiedNativeAdMapper mapper);
    void onAdFailedToLoad(MediationNativeAdapter adapter, AdError adError);
    void onAdOpened(MediationNativeAdapter adapter);
    void onAdClosed(MediationNativeAdapter adapter);
    void onAdClicked(MediationNativeAdapter adapter);
    void onAdLeftApplication(MediationNativeAdapter adapter);
    void onAdImpression(MediationNativeAdapter adapter);
    void onVideoEnd(MediationNativeAdapter adapter);
}
