// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) FullScreenContentCallback: no ad service here; loads answer no fill.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {}
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(AdError adError) {}
    public void onAdImpression() {}
    public void onAdShowedFullScreenContent() {}
}
