// Stand-in for the Google Mobile Ads mediation API (play-services-ads, com.google.android.gms.ads.mediation) MediationInterstitialListener: no mediated ad is ever loaded here.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationInterstitialListener {
    void onAdLoaded(MediationInterstitialAdapter adapter);
    void onAdFailedToLoad(MediationInterstitialAdapter adapter, AdError adError);
    void onAdOpened(MediationInterstitialAdapter adapter);
    void onAdClosed(MediationInterstitialAdapter adapter);
}
