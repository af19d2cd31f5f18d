// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) AdLoadCallback: no ad service here; loads answer no fill.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
