// Stand-in for the Google Mobile Ads mediation API (play-services-ads, com.google.android.gms.ads.mediation) MediationBannerListener: no mediated ad is ever loaded here.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationBannerListener {
    void onAdLoaded(MediationBannerAdapter adapter);
    void onAdFailedToLoad(MediationBannerAdapter adapter, AdError adError);
    void onAdOpened(MediationBannerAdapter adapter);
    void onAdClosed(MediationBannerAdapter adapter);
    void onAdClicked(MediationBannerAdapter adapter);
    void onAdLeftApplication(MediationBannerAdapter adapter);
    void zzd(MediationBannerAdapter adapter, String name, String data);
}
