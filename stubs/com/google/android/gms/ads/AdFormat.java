// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) AdFormat: no ad service here; loads answer no fill.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD
}
