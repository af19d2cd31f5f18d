// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) InterstitialAdLoadCallback: no ad service here; loads answer no fill.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
