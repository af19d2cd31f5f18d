// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) AdManagerInterstitialAdLoadCallback: no ad service here; loads answer no fill.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}
